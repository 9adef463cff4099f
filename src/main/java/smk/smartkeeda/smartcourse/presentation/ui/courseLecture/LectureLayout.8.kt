package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.content.Context
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import hms.webrtc.RendererCommon
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.videoview.HMSVideoView
import live.hms.videoview.VideoViewStateChangeListener
import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView
import smk.smartkeeda.ui.util.openPlayStore

@Composable
private fun HmsVideoView(
    modifier: Modifier = Modifier,
    track: HMSVideoTrack?,
    content: @Composable BoxScope.() -> Unit = {}
) {
    val context = LocalContext.current
    // Remembered so the same HMSVideoView is kept across recompositions and is the one detached on
    // dispose.
    val view = remember { HMSVideoView(context) }
    val listener = object : VideoViewStateChangeListener {
        override fun onFirstFrameRendered() {
            super.onFirstFrameRendered()
            Log.d("OkhttpTag","onFirstFrameRendered")
        }

        override fun onResolutionChange(width: Int, height: Int) {
            super.onResolutionChange(width, height)
            Log.d("OkhttpTag","onFirstFrameRendered $width $height")
        }
    }
    DisposableEffect(Unit) {
        // Detach the track from the view when leaving composition
        onDispose {
            view.removeTrack()
        }
    }
    Box {
        AndroidView(
            factory = remember(view, listener, track) {
                { _: Context ->
                    view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                    view.addVideoViewStateChangeListener(listener)
                    // Covers the first frame; later track changes go through update, which runs
                    // again when track changes.
                    if (track != null) view.addTrack(track) else view.removeTrack()
                    view
                }
            },
            modifier = modifier,
            update = remember(track) {
                {
                    if (track != null) it.addTrack(track) else it.removeTrack()
                }
            }
        )
        // Centred black placeholder with a faint border shown while there is no track.
        if (track == null) {
            Surface(
                modifier = Modifier.align(Alignment.Center),
                shape = MaterialTheme.shapes.medium,
                color = Color.Black,
                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.5f))
            ) {

            }
        }
        // Drawn after the video so it sits on top of it.
        content()
    }
}
@Composable
fun NewIframePlayer(modifier: Modifier = Modifier,webView: IFrameWebView, isFullScreen: Boolean) {
    // The factory returns the caller's own webView, so its state lives outside this composable;
    // isFullScreen only changes the sizing.
    AndroidView(
        factory = { webView },
        modifier = modifier
            .background(Color.Black)
            .then(
                if (isFullScreen)
                    Modifier.fillMaxSize()
                else
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
            )
    )

}
@Composable
fun DownloadZoomLayout(
    modifier: Modifier = Modifier,
    visibleState: MutableState<Boolean>,
    isLargeScreen: Boolean
) {
    val context = LocalContext.current
    val isTablet = isLargeScreen
    // Stays hidden on large screens even when visibleState is true, so the prompt appears only on
    // smaller devices.
    val isVisible = visibleState.value && !isTablet
    // The offset lambdas receive the content's full height, so it enters from one height below its
    // position and leaves the same way.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        Surface(
            onClick = {
                openPlayStore(context, "us.zoom.videomeetings")
            }
        ) {
            downloadZoomLayoutContent(visibleState)
        }
    }
}
