/*
 * Draws one row of a paged lazy list. Reading from LazyPagingItems also tells Paging which index
 * was accessed, and the row renders nothing while that slot is still null. A loaded item goes to
 * content with a modifier that pads the row horizontally, makes it clickable and scales it by
 * listAnimation().
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems

internal class GeneralPaginatedLazyColumnItemContent(
    private val items: LazyPagingItems<Any>,
    private val content: @Composable (Modifier, Any) -> Unit,
    private val horizontalPadding: Dp,
    private val enabled: Boolean,
    private val onItemClick: ((Any) -> Unit)?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val addedItem = items[index]
        val anim = listAnimation()
        if (addedItem != null) {
            // Padding comes first, so the click area and the scaled layer both sit inside it. The
            // click lambda is rebuilt only when the callback or the item changes, and a null
            // callback makes clicks do nothing.
            content(
                Modifier
                    .padding(horizontal = horizontalPadding)
                    .clickable(enabled = enabled, onClick = remember(onItemClick, addedItem) {
                        { onItemClick?.invoke(addedItem) }
                    })
                    .fillMaxWidth()
                    .graphicsLayer {
                        scaleX = anim.value
                        scaleY = anim.value
                    },
                addedItem
            )
        }
    }
}
