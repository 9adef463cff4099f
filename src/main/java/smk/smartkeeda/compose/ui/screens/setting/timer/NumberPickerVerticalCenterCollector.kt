/*
 * Reports the value of the centre visible row of a vertical picker, taken from that row's key.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NumberPickerVerticalCenterCollector<T>(
    private val visibleItemsCount: Int,
    private val onValueChange: (value: Int) -> Unit
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        // The key must be a Pair with an Int second; with 5 visible rows, position 2 is read.
        onValueChange((value[visibleItemsCount / 2].key as Pair<*, *>).second as Int)
    }
}
