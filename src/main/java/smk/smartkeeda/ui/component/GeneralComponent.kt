package smk.smartkeeda.ui.component

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dividing by fontScale cancels the system font scaling. Example: fontScale 1.3 turns 13 into
 * 10.sp, which renders at the size of an unscaled 13.sp.
 */
@Composable
fun scaledSp(size: Int) = (size / LocalDensity.current.fontScale).sp

@Composable
fun ScrollBar(
    modifier: Modifier = Modifier,
    direction: ScrollDirection,
    scroll: ScrollState
){
    val color = Color.White
    Spacer(
        modifier = modifier
            .let {
                when(direction){
                    ScrollDirection.Horizontal -> it.height(4.dp)
                    ScrollDirection.Vertical -> it.width(4.dp)
                }
            }
            .padding(0.dp)
            .drawWithCache {
                onDrawWithContent {
                    when (direction) {
                        ScrollDirection.Horizontal -> {
                            drawBarHorizontal(scroll, color)
                        }

                        ScrollDirection.Vertical -> {
                            drawBarVertical(scroll, color)
                        }
                    }
                }
            }
    )

}

/**
 * Thumb length is the visible fraction of the content. Example: height 400, maxValue 600 gives a
 * ratio of 400/1000 = 0.4; at value 300 the thumb runs from 120 to 280. With maxValue 0 it fills
 * the whole height.
 */
private fun DrawScope.drawBarVertical(scroll: ScrollState, color: Color){
    val maxValue = scroll.maxValue + size.height
    val windowWidth = size.height / maxValue
    val offsetHeight = scroll.value * windowWidth
    val windowHeight = size.height * windowWidth + offsetHeight
    drawLine(
        color = color,
        start = Offset(0f, offsetHeight),
        end = Offset(0f, windowHeight),
        strokeWidth = size.width,
        cap = StrokeCap.Round
    )
}

/**
 * Same as the vertical version, measured along the width.
 */
private fun DrawScope.drawBarHorizontal(scroll: ScrollState, color: Color){
    val maxValue = scroll.maxValue + size.width
    val windowWidth = size.width / maxValue
    val offsetHeight = scroll.value * windowWidth
    val windowHeight = size.width * windowWidth + offsetHeight
    drawLine(
        color = color,
        start = Offset(offsetHeight, 0f),
        end = Offset(windowHeight, 0f),
        strokeWidth = size.height,
        cap = StrokeCap.Round
    )
}

// The first back press shows a snack bar; a second one within 4 seconds finishes the activity.
@Composable
fun ExitWaringSnackBar(state: SnackbarHostState){
    val currentState = remember { mutableStateOf(false) }
    val currentContext = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on the flag, so each switch to true starts a new 4-second window that then clears it.
    LaunchedEffect(currentState.value) {
        if(currentState.value){
            delay(4000)
            currentState.value = false
        }
    }
    BackHandler {
        if(currentState.value){
            (currentContext as Activity).finish()
        }else{
            currentState.value = true
            // showSnackbar suspends until the snack bar is dismissed, so it runs in its own
            // coroutine instead of blocking the back handler.
            scope.launch {
                state.showSnackbar("Press back again to exit")
            }
        }
    }
}
