/*
 * Waits 500 ms, then animates the list until the given index is in view.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

suspend fun scrollToItemAfterDelay(scrollState: LazyListState, index: Int) {
    delay(500)
    scrollState.animateScrollToItem(index)
}
