/*
 * Watches the visible items of a lazy list and latches a flag to true once the item keyed
 * "HighlyRecommended" has scrolled far enough into view; after that, every emission is ignored.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.FlowCollector

private class HighlyRecommendedCollector(
    private val highlyRecAnimationState: MutableState<Boolean>,
    private val screenHighAfterPadding: Int,
    private val highlyRecSize: State<MutableState<IntSize>>
): FlowCollector<List<LazyListItemInfo>> {

    override suspend fun emit(value: List<LazyListItemInfo>) {

        // Nothing here sets the flag back to false, so the check runs only until the first
        // trigger.
        if (highlyRecAnimationState.value) return
        value.firstOrNull {
            it.key == "HighlyRecommended"
        }?.let {
            val size = highlyRecSize.value
            // A zero size means the item has not been measured yet, so it is skipped rather than
            // compared against the bare padding bound.
            if (size.value != IntSize.Zero) {
                // Start the animation once half of the item is above the visible bottom edge
                val highScreenPos = screenHighAfterPadding - (size.value.height * 0.5f)
                // For example, a bound of 1000 and a height of 300 give 850, so an offset of 800
                // starts the animation and 900 does not.
                if (it.offset < highScreenPos) {
                    highlyRecAnimationState.value = true
                }
            }
        }
    }
}
