package com.quararo.smartread.presentation.ui.drill

suspend fun DrillViewModel.drillViewModelQuizTimerTimeout() {
    // Pauses without the dialog, then tells the UI the time ran out.
    pauseDrill(updateDialogState = false)
    _oneOffEvent.emit(DrillMainOneOffEvent.QuizTimeOut)
}
