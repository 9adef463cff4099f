/*
 * Animates a lazy list to one item index as a suspend block, which CurrentPageTopicTestItem
 * launches when a topic row expands; the scope argument is not used.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class TopicItemScrollBlock(
    private val scrollState: LazyListState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.animateScrollToItem(index)
    }
}
