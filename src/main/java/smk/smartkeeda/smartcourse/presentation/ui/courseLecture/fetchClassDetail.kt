/*
 * Fetches one lecture's detail, pairing the view model's courseId with the given classId.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail

internal suspend fun MainViewModel.fetchClassDetail(classId: String): Resource<LectureDetail> =
    repository.getClassDetails(courseId, classId)
