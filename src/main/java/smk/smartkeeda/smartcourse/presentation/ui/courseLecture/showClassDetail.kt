/*
 * Publishes a loaded lecture as the current one with a success status, then starts the rerun
 * timer.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.update
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.ui.Status

internal fun MainViewModel.showClassDetail(
    item: LectureDetail,
    classId: String,
    title: String,
    isCompleted: Boolean,
    isVideoListAccessible: Boolean,
) {
    _uiState.update {
        it.copy(
            classDetailStatus = Status.Success,
            currentClassDetail = item.copy(
                id = classId, title = title
            ),
            // Completed lectures start from the beginning.
            currentVideoTime = if (isCompleted) 0L else item.timeFrame.toLong()
        )
    }
    // Called after the state update, so the new detail is already published when the timer starts.
    runApiRerunTimer(item, classId, title, isCompleted, isVideoListAccessible)
}
