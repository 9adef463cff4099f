/*
 * Collects an Int flow into a Compose boolean state that is true only for positive values.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ShowElevationCollector(
    private val showElevation: MutableState<Boolean>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // For example, 0 gives false and 12 gives true; negative values also give false.
        showElevation.value = value > 0
    }
}
