/*
 * A suspend block that shows the given modal bottom sheet when invoked. It ignores its scope
 * argument, just as SheetShowCoroutine does.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

internal class SheetShowCoroutineSecond(private val sheetState: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
