/*
 * Turns each emitted integer into the search-bar flag: any value above zero shows the bar, and
 * zero or below hides it.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class ShowSearchBarCollector(
    private val showSearchBar: MutableState<Boolean>
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        showSearchBar.value = value > 0
    }
}
