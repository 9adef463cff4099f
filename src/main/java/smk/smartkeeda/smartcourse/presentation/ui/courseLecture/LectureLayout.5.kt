package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.util.isTablet

// Picks the tablet or phone video layout for a video track.
@Composable
fun HmsVideoWrapper(
    modifier: Modifier = Modifier,
    track: HmsCustomVideoTrack?,
    enabled: Boolean = false,
    enterFullscreen: () -> Unit,
) {
    // Both branches get the same arguments, so only the layout differs; a null track is forwarded
    // to either one as is.
    if (isTablet()) HmsTabletVideoLayout(
        modifier = modifier,
        videoTrack = track,
        enabled = enabled,
        enterFullscreen = enterFullscreen
    ) else HmsVideoLayout(
        modifier = modifier,
        videoTrack = track,
        enabled = enabled,
        enterFullscreen = enterFullscreen
    )
}
