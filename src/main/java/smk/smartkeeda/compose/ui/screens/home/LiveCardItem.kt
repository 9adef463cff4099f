/*
 * Adapts the live tests from the home UI state into a home list Item that renders LiveCardLayout.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*----------------------------ID(2) : Live Card Layout --------------------------------------------------*/
internal class LiveCardItem(
    private val uiState: HomeScreenUiState,
    private val actions: HomeScreenInterface
) : Item {
    /**
     * sortedBy builds a new list in ascending priority on each composition, leaving
     * uiState.liveTests untouched. The sort is stable, so equal priorities keep their original
     * order.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) = LiveCardLayout(
        modifier = Modifier,
        list =  uiState.liveTests.sortedBy { it.priority },
        state = uiState.isAutoSlides,
        hsi = actions
    )
}
