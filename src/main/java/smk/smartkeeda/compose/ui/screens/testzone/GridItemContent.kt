/*
 * Draws one lazy grid cell by casting the item at the index to TestZoneCategory and showing it
 * with a remembered click action.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

class GridItemContent(
    private val items: List<Any?>,
    private val appState: SmartKeedaAppState
) :
    @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        item: LazyGridItemScope,
        index: Int
    ) {
        val groupItem: TestZoneCategory = items[index] as TestZoneCategory
        // Items whose examCatId is 0 draw nothing, which leaves the cell empty.
        if (groupItem.examCatId != 0) {
            // The click action is rebuilt only when appState or groupItem changes.
            val onItemClick = remember(appState,groupItem) { TestCategoryClickAction(appState,groupItem) }
            ShowItems(groupItem, onItemClick)
        }
    }
}
