/*
 * Two callable objects serve the live chat list. One maps the list's animation value onto a card's
 * graphics layer; the other draws a system message's text for use as a surface's content.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/** Scales and fades a chat card in with the list animation's value. */
internal class ChatCardLayerBlock(
    private val itemVisibleState: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {
    /**
     * One value drives scale and alpha alike: 0 is invisible and shrunk to nothing, 0.5 is half
     * size and half opaque, 1 is the card as laid out.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = itemVisibleState.value
        scope.scaleY = itemVisibleState.value
        scope.alpha = itemVisibleState.value
    }
}

/** The text of a system message inside its surface. */
internal class SystemChatSurfaceContent(private val item: SCLiveChat.System) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The caption text gets its own padding, so the surface needs none.
        Text(
            modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
            text = item.messageText,
            style = MaterialTheme.typography.caption
        )
    }
}
