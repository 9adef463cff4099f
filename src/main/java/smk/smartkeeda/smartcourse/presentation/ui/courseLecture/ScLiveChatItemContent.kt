/*
 * Acts as the per-index item lambda for a lazy list. It looks up the entry in the captured list
 * and branches on its sealed type.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.listAnimation
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.roundedCorner

// Renders one live chat entry: user messages as animated cards, system messages as a centered bordered surface.
internal class ScLiveChatItemContent(private val items: List<SCLiveChat>) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {

        // The index must come from this same list, or the lookup throws.
        val item = items[index]

        // Called for every item, but only the Chat branch uses the returned state.
        val itemVisibleState = listAnimation()
        when (item) {
            is SCLiveChat.Chat -> {

                // Keyed on the visibility state, so the layer block is rebuilt only when that
                // state object changes, not on every recomposition.
                val chatCardLayerBlock = remember(itemVisibleState) {
                    ChatCardLayerBlock(itemVisibleState)
                }

                // Uses the block form of graphicsLayer, so animated layer values are applied while
                // drawing instead of recomposing the card.
                ChatCards(
                    modifier = Modifier.graphicsLayer(chatCardLayerBlock),
                    message = item.message
                )
            }
            is SCLiveChat.System -> {
                // Filling the width and centering keeps the narrower surface in the middle of the
                // row.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Surface(
                        shape = MaterialTheme.shapes.roundedCorner,
                        color = MaterialTheme.colors.liveChatSystemBGColor,
                        border = BorderStroke(1.dp, colorBlue),
                        content = SystemChatSurfaceContent(
                            item
                        )
                    )
                }
            }
        }
    }

}
