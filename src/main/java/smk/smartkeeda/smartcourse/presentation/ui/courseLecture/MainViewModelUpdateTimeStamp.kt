package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.shared.data.Resource

/**
 * Updates the user's timestamp of a lecture on the server
 * @param classId - id of the lecture whose timer has to be updated
 * @param seconds - the current time in seconds from the video
 * @param isCompleted - determines whether the current lecture is completed or not
 * **/
suspend fun MainViewModel.updateTimeStampToRemote(classId: String, seconds: Long, isCompleted: Boolean): Resource<Unit> =
    repository.updateUserTimeStamp(courseId, classId, seconds, isCompleted)
