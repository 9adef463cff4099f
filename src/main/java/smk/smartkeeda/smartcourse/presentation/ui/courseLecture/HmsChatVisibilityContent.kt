/*
 * Wraps a chat composable in a width-capped, top-left-aligned Box and returns it as
 * AnimatedVisibilityScope content, so a caller can animate the chat in and out.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class HmsChatVisibilityContent(
    private val maxWidth: Dp,
    private val hmsChatLayout:  (@Composable () -> Unit)
){

    operator fun invoke() : @Composable AnimatedVisibilityScope.() -> Unit
    = {
        Box(
            modifier = Modifier.widthIn(max = maxWidth),
            contentAlignment = Alignment.TopStart
        ) {
            hmsChatLayout()
        }
    }
}
