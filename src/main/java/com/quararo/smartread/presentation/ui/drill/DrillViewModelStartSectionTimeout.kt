/*
 * Only emits the quiz-timeout one-off event and does not pause the drill.
 */
package com.quararo.smartread.presentation.ui.drill

suspend fun DrillViewModel.drillViewModelStartSectionTimeout() {
    _oneOffEvent.emit(DrillMainOneOffEvent.QuizTimeOut)
}
