package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail

/**
 * Returns the status of the live class
 * @param item - is of type [LectureDetail] so that its id can be sent to check the status of the
 * class whether it is live or not
 * **/
internal suspend fun MainViewModel.startCheckingStatus(item: LectureDetail): Resource<Boolean> =
    repository.checkLiveClassStatus(item.id)
