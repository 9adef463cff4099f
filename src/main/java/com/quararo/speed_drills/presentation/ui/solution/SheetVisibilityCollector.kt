package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Hides the bottom sheet whenever a new value is collected while the sheet is shown. */
@OptIn(ExperimentalMaterialApi::class)
class SheetVisibilityCollector(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : FlowCollector<Int> {
    /**
     * The collected value is ignored; only its arrival matters. The hide runs in its own
     * coroutine, so emit returns without waiting for the animation.
     */
    override suspend fun emit(value: Int) {
        if (sheetState.isVisible)
            scope.launch { sheetState.hide() }
    }
}
