/*
 * Jumps a lazy list straight to a starting index without animation, leaving it alone for indices
 * of zero or below.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.lazy.LazyListState

suspend internal fun scrollToInitialPosition(
    initialPosition: Int,
    lazyState : LazyListState
){
    if (initialPosition > 0){
        lazyState.scrollToItem(initialPosition )
    }
}
