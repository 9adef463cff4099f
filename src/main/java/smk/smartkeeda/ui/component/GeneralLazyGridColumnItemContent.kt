/*
 * Builds one lazy grid cell. It reads the item at the index and gets an Animatable from
 * listAnimation(). It then passes content the item, its index, and a modifier that pads, fills the
 * width and scales the cell by that Animatable.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

internal class GeneralLazyGridColumnItemContent(
    private val items: List<Any?>,
    private val content: @Composable (Modifier, Any?, Int) -> Unit,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val addedItem = items[index]
        val anim = listAnimation()
        content(
            Modifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .fillMaxWidth()
                .graphicsLayer(remember(anim) { GeneralLazyGridColumnGraphicsLayer(anim) }),
            addedItem,
            index
        )
    }
}
