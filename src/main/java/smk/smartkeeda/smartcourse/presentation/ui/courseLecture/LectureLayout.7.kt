package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Tablet video layout: the main (screen share or peer) video, a picture-in-picture
// peer video while a screen share is shown, and the fullscreen toggle.
@Composable
fun HmsTabletVideoLayout(
    modifier: Modifier = Modifier,
    videoTrack : HmsCustomVideoTrack?,
    isFullScreen : Boolean = false,
    enterFullscreen : () -> Unit,
) {

    val windowInfo = LocalWindowInfo.current
    Box {

        Row (
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize()
                .background(Color.Black)
        ) {

            // Weight lets the main view take whatever width the picture-in-picture leaves.
            Box (
                modifier = Modifier.weight(1f)
            ) {
                // Shows the screen share when one exists and falls back to the peer's camera, so
                // the overlays below must check which track is on screen.
                HmsVideoView (
                    track = videoTrack?.auxVideoTrack ?: videoTrack?.peerTrack
                ) {

                    // While a screen share fills the main view, the peer's muted camera is not
                    // shown here, so no profile placeholder is drawn over the share.
                    if(videoTrack?.isVideoMuted() == true && videoTrack.auxVideoTrack == null){
                        MainProfileImage(
                            Modifier.align(Alignment.Center),
                            "",
                            videoTrack.peerName.ifEmpty { "Sk" },
                            containerSize = 50.dp,
                            textSize = 16.sp,
                            backgroundColor = Color(0xFF009688),
                            textColor = Color.White,
                            onClick = null
                        )
                    }

                    if(videoTrack?.isAudioMuted() == true && videoTrack.auxVideoTrack == null){
                        Icon(imageVector = Icons.Default.MicOff, contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(halfGeneralPadding).background(Color.DarkGray, CircleShape)
                                .padding(8.dp)
                                .size(18.dp), tint = Color.White)
                    }

                }

            }

            // The peer's camera moves to this picture-in-picture only while a screen share takes
            // the main view, and only if that camera is not muted.
            AnimatedVisibility (
                visible = videoTrack?.auxVideoTrack != null && videoTrack.isVideoMuted().not(),
                enter = expandHorizontally(),
                exit = shrinkHorizontally()
            ) {

                // Picture-in-picture width is capped at 18% of the window width
                val dp = EquationsView.toDp(windowInfo.containerSize.width) * 0.18f

                // For example, a window of 1000 dp caps the inset at 180 dp wide and about 101 dp
                // tall at 16:9.
                val peerTrackModifier = Modifier
                    .widthIn(max = dp.dp)
                    .aspectRatio(16 / 9f)
                HmsVideoView (
                    modifier = peerTrackModifier,
                    track = videoTrack?.peerTrack
                )

            }

        }

        // Declared after the Row so it is drawn on top of the video; the same callback serves both
        // entering and leaving fullscreen.
        IconButton(onClick = { enterFullscreen() }, modifier = Modifier.align(Alignment.BottomEnd)) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = if(isFullScreen) Icons.Default.FullscreenExit else Icons.Default.Fullscreen,
                    contentDescription = null, tint = Color(0xFF4285F4),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(20.dp)
                )
            }
        }

    }

}
