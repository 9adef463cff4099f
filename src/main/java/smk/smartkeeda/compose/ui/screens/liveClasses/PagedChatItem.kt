/*
 * Renders one chat row from paged data inside a lazy list, skipping positions not loaded yet and
 * messages whose id is in the deleted set.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.paging.compose.LazyPagingItems
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.ui.component.listAnimation

internal class PagedChatItem(
    private val data: LazyPagingItems<LiveChats>,
    private val uiState: LiveClassMainUiState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems returns null for a placeholder and also reports this position
        // to paging as accessed, which can start loading more pages.
        val item = data[index]
        // A null placeholder renders nothing.
        item?.let { chats ->
            val scale = listAnimation()
            if (!uiState.deletedMsg.contains(chats.messageId)) {
                ChatCards(
                    modifier = Modifier.graphicsLayer {
                        scaleX=scale.value
                        scaleY=scale.value
                    },
                    chats = chats
                )
            }
        }
    }
}
