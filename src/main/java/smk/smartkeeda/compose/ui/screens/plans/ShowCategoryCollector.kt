/*
 * Copies each Boolean a collected flow emits into a Compose MutableState, so readers recompose on
 * the latest value.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ShowCategoryCollector(
    private val showCategoryLayout: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        showCategoryLayout.value = value
    }
}
