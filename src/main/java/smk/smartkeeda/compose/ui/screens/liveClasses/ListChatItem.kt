/*
 * Renders one chat row of a plain list inside a lazy list, scaling it with a list animation and
 * hiding messages that the UI state marks as deleted.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.ui.component.listAnimation

internal class ListChatItem(
    private val items: List<Any?>,
    private val uiState: LiveClassMainUiState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(it: LazyItemScope, index: Int) {

        // The cast assumes every element of items is LiveChats; any other type throws
        // ClassCastException.
        val chats: LiveChats = items[index] as LiveChats
        val scale = listAnimation()
        // A deleted message emits nothing, so its slot stays empty.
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
