/*
 * Lays out a live video track in one of two ways: an inline view, or a fullscreen row with a chat
 * panel that can be opened and closed. The screen is kept on in both modes. Inline, the video's
 * height is capped by the window width, and tapping the video asks the listener to enter
 * fullscreen. In fullscreen, the same callback slot asks the listener to exit instead. A tab on
 * the video's right edge shows or hides a side panel that holds the chat composable passed in.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.dp

import smk.smartkeeda.smartcourse.presentation.component.webFrame.FullScreenListener
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.compose.util.KeepScreenOn

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VideoLayoutBoxContent(
    isFullscreen: Boolean,
    windowInfo: WindowInfo,
    hmsVideoTrack: HmsCustomVideoTrack,
    fullScreenListener: FullScreenListener,
    hmsChatLayout: @Composable (() -> Unit)
) {
    KeepScreenOn()
    if (!isFullscreen) {
        // Caps the height at 0.562 of the window width in dp, which is close to 16:9; for example,
        // a window 400 dp wide gives at most 224.8 dp.
        val height = (with(EquationsView) { windowInfo.containerSize.width.toDp() } * 0.562).toFloat().dp
        HmsVideoWrapper(Modifier.heightIn(max = height), hmsVideoTrack, isFullscreen = false,
            enterFullscreen = remember(fullScreenListener){{fullScreenListener.onEnterFullScreen()}})
    } else {
        // This state is remembered only inside the fullscreen branch, so it is forgotten when
        // fullscreen is left, and the chat starts hidden each time fullscreen is entered again.
        var isChatLayoutVisible by remember {
            mutableStateOf(false)
        }
        // Despite its name, this value is used as the chat panel's width: 0.4 of the window width,
        // for example 320 dp for a window 800 dp wide.
        val fullscreenHeight =
            (with(EquationsView) { windowInfo.containerSize.width.toDp() } * 0.4).toFloat().dp
        Row(
            modifier = Modifier.background(Color.Black),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the video all the space the chat panel does not take, and
            // animateContentSize smooths the resize as the panel slides in or out.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .animateContentSize(),
                contentAlignment = Alignment.Center
            ) {
                HmsVideoWrapper(track = hmsVideoTrack,
                    enterFullscreen = remember(fullScreenListener){{fullScreenListener.onExitFullScreen()}},
                    isFullscreen = true)
                Surface(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = remember { { isChatLayoutVisible = isChatLayoutVisible.not() } },
                    color = Color(66, 133, 244, 255).copy(alpha = 0.10f),
                    border = BorderStroke(
                        width = 1.dp, color = Color(66, 133, 244, 255).copy(alpha = 0.6f)
                    ),
                    shape = RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Message,
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary,
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }
            AnimatedVisibility(
                visible = isChatLayoutVisible,
                enter = expandHorizontally(initialWidth = remember { { 0 } }),
                exit = shrinkHorizontally(targetWidth = remember { { 0 } })
            ) {
                Box(Modifier.width(fullscreenHeight)) {
                    hmsChatLayout()
                }
            }
        }
    }
}
