/*
 * Shows an HMS exception's message to the user as a one-off toast.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import live.hms.video.error.HMSException

internal suspend fun MainViewModel.showHmsError(error: HMSException) {
    _oneOffEvent.send(CourseUiOneOffEvent.ShowToast(error.message))
}
