/*
 * Reports, for a Compose LazyListState, whether the first and last items are visible and which way
 * the list last moved. rememberNestedHorizontalScroll wraps both visibility checks in
 * derivedStateOf, so callers read an updated pair as the layout changes. isScrollingRight keeps
 * the previous index and offset in remembered state, compares each new position with them, then
 * stores it.
 */
package smk.smartkeeda.compose.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.collections.lastOrNull

fun LazyListState.isLastItemVisible(): Boolean {
    // On an empty list this is null while totalItemsCount - 1 is -1, so the result is false.
    val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
    return lastVisibleItemIndex == layoutInfo.totalItemsCount - 1
}

fun LazyListState.isFirstItemVisible(): Boolean {
    // Only the index is checked, so a partly scrolled-off first item still counts as visible.
    return firstVisibleItemIndex == 0
}

@Composable
fun rememberNestedHorizontalScroll(listState: LazyListState): NestedHorizontalScroll {
    return remember {
        derivedStateOf {
            val isLastItemVisible = listState.isLastItemVisible()
            val isFirstItemVisible = listState.isFirstItemVisible()
            NestedHorizontalScroll(
                isFirstItemVisible = isFirstItemVisible,
                isLastItemVisible = isLastItemVisible
            )
        }
    }.value
}

@Composable
fun LazyListState.isScrollingRight(): Boolean {

    val prevIndex = remember(this) { mutableStateOf(firstVisibleItemIndex) }
    val prevScrollOffset = remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }

    return remember(this) {
        derivedStateOf {
            if (prevIndex.value != firstVisibleItemIndex) {
                // From index 3 to 2 this yields true.
                prevIndex.value > firstVisibleItemIndex
            } else {
                // Equal offsets also yield true, so no movement reads as scrolling right.
                prevScrollOffset.value >= firstVisibleItemScrollOffset
            }.also {
                // Storing after the comparison makes the next read compare against this position.
                prevIndex.value = firstVisibleItemIndex
                prevScrollOffset.value = firstVisibleItemScrollOffset
            }
        }
    }.value
}

/**
 * Whether a horizontal list shows its first and its last item.
 */
data class NestedHorizontalScroll(
    val isFirstItemVisible: Boolean,
    val isLastItemVisible: Boolean
)
