/*
 * Reacts to removal from an HMS room by showing a toast when the room ended or a peer removed the
 * user, then leaving the room.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import live.hms.video.sdk.models.HMSRemovedFromRoom

internal suspend fun MainViewModel.handleRemovedFromRoom(notification: HMSRemovedFromRoom){
    if (notification.roomWasEnded)
        _oneOffEvent.send(CourseUiOneOffEvent.ShowToast("Class Ended"))
    else if (notification.peerWhoRemoved != null) // peerWhoRemoved will be null, if it self removal.
        _oneOffEvent.send(CourseUiOneOffEvent.ShowToast("You have been Removed"))
    // Runs in every case, including self removal, where no toast is shown.
    leaveHmsRoom()
}
