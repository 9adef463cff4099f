/*
 * Renders one menu item per string, sharing the menu's open/closed MutableState with the caller so
 * that a click can close the menu itself before handing the clicked position to the caller's
 * callback.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Menu content of SmartKeedaDropDown: one item per list entry; picking an
// item closes the menu and reports the item's index.
private class DropDownItems(
    private val list: List<String>,
    private val expanded: MutableState<Boolean>,
    private val itemSelected: (Int) -> Unit
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Each item gets its own click lambda, remembered against the state object, the callback
        // and its index, so it is rebuilt only when one of those changes; for example, the third
        // string reports index 2.
        list.forEachIndexed { itemIndex, s ->
            val onItemClick = remember(expanded, itemSelected, itemIndex) {
                {
                    expanded.value = false
                    itemSelected(itemIndex)
                }
            }
            DropdownMenuItem(
                onClick = onItemClick,
            ) {
                Text(
                    text = s,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h6
                )
            }
        }
    }
}
