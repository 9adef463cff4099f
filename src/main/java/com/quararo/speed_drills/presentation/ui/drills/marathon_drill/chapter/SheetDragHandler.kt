/*
 * Expands a modal bottom sheet when the user drags upward over the element this handler is
 * attached to.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Обработчик жестов для BottomSheet
 */
internal class SheetDragHandler(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { _, dragAmount ->
            // Свайп вверх раскрывает шторку
            if (dragAmount.y < 0) {
                // The drag callback is not a suspend function, so show runs in a coroutine
                // launched on the given scope. Every drag event with negative y starts another
                // launch.
                coroutineScope.launch {
                    sheetState.show()
                }
            }
        }
    }
}
