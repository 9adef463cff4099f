/*
 * Builds a DisposableEffect result that removes the track from the given HMSVideoView when the
 * effect leaves composition or restarts.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.runtime.DisposableEffectResult

import live.hms.videoview.HMSVideoView

private fun HmsVideoViewDisposeResult(hmsVideoView: HMSVideoView): DisposableEffectResult {
    return object : DisposableEffectResult {
        override fun dispose() {
            hmsVideoView.removeTrack()
        }
    }
}
