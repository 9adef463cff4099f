/*
 * Renders one grid cell by looking up the index in the shared item list and handing that item, the
 * live-test flag and the event callback to TestListItem.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem

// Renders the test list item at the given grid index.
class TabContentItemContent(
    private val items: List<Any?>,
    private val isLiveTest: Boolean,
    private val onEvent: (DescTestUiEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every entry must be a DescriptiveTestListItem; any other entry, null included, makes
        // this cast throw.
        val item = items[index] as DescriptiveTestListItem
        TestListItem(
            item = item,
            isLiveTest = isLiveTest,
            onEvent = onEvent
        )
    }
}
