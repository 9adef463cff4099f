/*
 * Reports the chosen digit of a horizontal lazy list each time a new list of visible item infos is
 * emitted.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import android.util.Log
import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.FlowCollector

internal class NumberPickerHorizontalCollector<T>(
    private val onValueChange: (value: Int) -> Unit,
    private val digitList: List<Int>
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        try {
            // Takes the first item whose offset is past -50 px; any failure, such as no match, is
            // only logged.
            onValueChange(digitList[value.firstOrNull { it.offset > -50 }!!.index])
        }catch (e:Exception){
            Log.e("Tag", "Exception ${e.message}")
        }
    }
}
