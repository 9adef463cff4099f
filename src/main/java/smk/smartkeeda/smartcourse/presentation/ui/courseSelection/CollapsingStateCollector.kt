/*
 * Turns each Int emitted by a flow into a CollapsingState stored in a shared MutableState.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import smk.smartkeeda.shared.util.CollapsingState

internal class CollapsingStateCollector<T>(private val lastSavedState: MutableState<CollapsingState>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only exactly 0 means expanded; values such as 1, 250 or -3 all mean collapsed.
        lastSavedState.value = if (value == 0) CollapsingState.EXPANDED else CollapsingState.COLLAPSED
    }
}
