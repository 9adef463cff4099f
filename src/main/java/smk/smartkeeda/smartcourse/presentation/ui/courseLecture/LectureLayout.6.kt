package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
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

// Video view with the profile and mute overlays, the picture-in-picture panel
// and the fullscreen toggle button.
@Composable
fun HmsVideoLayout(
    modifier: Modifier = Modifier,
    videoTrack: HmsCustomVideoTrack?,
    isFullscreen: Boolean = false,
    enterFullscreen: () -> Unit
) {

    val windowInfo = LocalWindowInfo.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(Color.Black)
    ) {
        // A shared screen takes the main view; the peer camera then moves to the small panel.
        val videoTrackToDisplay = videoTrack?.auxVideoTrack ?: videoTrack?.peerTrack
        HmsVideoView(
            Modifier,
            videoTrackToDisplay
        ) {
            // With a shared screen in the main view, the camera state no longer applies there, so
            // the avatar is only drawn over the peer's own muted camera.
            if (videoTrack?.isVideoMuted == true &&( videoTrack.auxVideoTrack==null) ) {
                MainProfileImage(
                    modifier = Modifier.align(Alignment.Center),
                    url = "",
                    userName = videoTrack.peerName.takeIf {
                        // An empty peer name falls back to "Sk" so the avatar never renders blank
                        // initials.
                        it.isNotEmpty()
                    } ?: "Sk",
                    imageDimension = 50.dp,
                    textSize = 16.sp,
                    backgroundColor = Color(0, 150, 136),
                    textColor = Color.White,
                    onClick = null
                )
            }

            // Same rule as the avatar: the mic-off badge only marks the peer's camera view, not a
            // shared screen.
            if (videoTrack?.isAudioMuted == true &&( videoTrack.auxVideoTrack==null)) {
                Icon(
                    imageVector = Icons.Default.MicOff,
                    tint = Color.White,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(halfGeneralPadding)
                        .background(Color.DarkGray, CircleShape)
                        .padding(8.dp)
                        .size(18.dp)
                )
            }
        }
        // The corner panel needs both a shared screen to sit beside and a live camera; with the
        // camera muted it would show an empty frame.
        AnimatedVisibility(
            visible = videoTrack?.auxVideoTrack != null && videoTrack.isVideoMuted.not(),
            modifier = Modifier.align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            val smallScale =
                0.18f
            // Width is capped at 18% of the window width: if toDp gives 400, the panel is at most
            // 72 dp wide and 40.5 dp tall at 16:9.
            val smallSize =
                Modifier
                    .widthIn(
                        max = (EquationsView.toDp(windowInfo.containerSize.width) * smallScale).dp
                    )
                    .aspectRatio(16f / 9f)
            HmsVideoView(
                smallSize,
                videoTrack?.peerTrack
            )
        }
        // The same callback serves both states; the caller decides whether this enters or leaves
        // fullscreen.
        IconButton(
            onClick = { enterFullscreen() },
            modifier = Modifier.align(Alignment.BottomEnd)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    if (isFullscreen) Icons.Default.FullscreenExit else Icons.Default.Fullscreen,
                    tint = Color(66, 133, 244),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(20.dp)
                )
            }
        }

    }
}
