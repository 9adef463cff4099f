/*
 * Waits half a second, then animates the list until the item at index is shown.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.delay

suspend fun scrollToItem(scrollState: LazyListState, index: Int) {
    delay(500)
    scrollState.animateScrollToItem(index)
}
