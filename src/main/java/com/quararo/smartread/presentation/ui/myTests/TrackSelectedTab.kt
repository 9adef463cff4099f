/*
 * Suspends while collecting layout changes, so it must run in its own coroutine and returns only
 * when cancelled.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

// Keeps the selected tab in sync with the range holding the last visible item.
suspend fun trackSelectedTab(
    listState: LazyListState,
    itemRanges: State<List<IntRange>>,
    selectedTab: MutableIntState
) {
    snapshotFlow { listState.layoutInfo.visibleItemsInfo }
        .collect { visibleItems ->
            val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: return@collect
            // With ranges 0..9 and 10..19, a last visible index of 14 selects tab 1; an index in
            // no range leaves the current tab unchanged.
            val tabIndex = itemRanges.value.indexOfFirst { range ->
                lastVisibleIndex in range
            }
            if (tabIndex >= 0) {
                selectedTab.intValue = tabIndex
            }
        }
}
