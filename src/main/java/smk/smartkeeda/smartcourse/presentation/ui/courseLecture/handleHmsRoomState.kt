/*
 * Joins the live room with the lecture's token when joining is allowed; otherwise leaves it and
 * shows a toast.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.smartcourse.domain.entities.LectureDetail

internal suspend fun MainViewModel.handleHmsRoomState(
    item: LectureDetail, canJoin: Boolean
) {
    if (canJoin) {
        joinRoom(item.hmsToken)
    } else {
        leaveHmsRoom()
        _oneOffEvent.send(CourseUiOneOffEvent.ShowToast("Class Ended"))
    }
}
