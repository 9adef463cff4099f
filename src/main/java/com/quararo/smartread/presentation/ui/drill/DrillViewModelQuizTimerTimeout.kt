package com.quararo.smartread.presentation.ui.drill

suspend fun DrillViewModel.drillViewModelQuizTimerTimeout() {
    // Pauses with pathToReports false, then tells the UI the time ran out.
    pauseDrill(pathToReports = false)
    _oneOffEvent.emit(DrillMainOneOffEvent.QuizTimeOut)
}
