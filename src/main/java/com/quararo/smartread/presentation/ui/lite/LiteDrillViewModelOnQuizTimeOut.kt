/*
 * Pauses the drill without touching dialog state, then emits QuizTimeOut for the screen.
 */
package com.quararo.smartread.presentation.ui.lite

import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent

internal suspend fun LiteDrillViewModel.onQuizTimeOut() {
    pauseDrill(updateDialogState = false)
    _oneOffEvent.emit(
        DrillMainOneOffEvent.QuizTimeOut
    )
}
