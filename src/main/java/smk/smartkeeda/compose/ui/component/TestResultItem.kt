/*
 * Renders one entry of a lazy list of test summaries by index, with an expanded flag remembered
 * per item and passed to BottomsheetItems.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import smk.smartkeeda.compose.data.response.testzone.start.TestSummary

@Composable
fun LazyItemScope.TestResultItem(
    i: Int,
    array: SnapshotStateList<TestSummary>
) {
    // Only the first item starts expanded
    val layoutOpen = remember {
        mutableStateOf(i == 0)
    }
    // An index past the end of the list draws nothing instead of throwing.
    array.getOrNull(i)?.let { BottomsheetItems(it,layoutOpen) }
}
