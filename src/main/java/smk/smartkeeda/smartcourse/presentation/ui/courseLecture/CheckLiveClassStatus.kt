/*
 * Asks the repository for a lecture's live class status by its id, returning the Resource
 * unchanged.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail

internal suspend fun MainViewModel.checkLiveClassStatus(item: LectureDetail): Resource<Boolean> {
    return repository.checkLiveClassStatus(item.id)
}
