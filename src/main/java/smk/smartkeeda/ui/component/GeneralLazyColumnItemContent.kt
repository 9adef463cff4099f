/*
 * Builds one lazy list row. It reads the item at the given index, gets an animation from
 * listAnimation(), and calls the caller's content with three things: the item, its index, and a
 * modifier that pads the row, fills its width and scales it by the animation value.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

internal class GeneralLazyColumnItemContent(
    private val items: List<Any?>,
    private val content: @Composable (Modifier, Any?, Int) -> Unit,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val addedItem = items[index]
        val anim = listAnimation()
        content(
            Modifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .fillMaxWidth()
                .graphicsLayer {
                    // Reading the value inside the layer block means each animation frame updates
                    // only the layer, without recomposing the row.
                    scaleX = anim.value
                    scaleY = anim.value
                },
            addedItem,
            index
        )
    }
}
