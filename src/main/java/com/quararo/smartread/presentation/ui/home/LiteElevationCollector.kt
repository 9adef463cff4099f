/*
 * Sets showElevation true for any emitted integer above zero, and false for zero or below.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class LiteElevationCollector(private val showElevation: MutableState<Boolean>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        showElevation.value = value > 0
    }
}
