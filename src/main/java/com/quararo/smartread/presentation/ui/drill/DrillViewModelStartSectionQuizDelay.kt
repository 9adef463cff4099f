package com.quararo.smartread.presentation.ui.drill

import kotlinx.coroutines.delay

suspend fun DrillViewModel.drillViewModelStartSectionQuizDelay() {
    // Waits 600 ms, then starts a fixed 15000 ms timer with delaySec 10.
    delay(600L)
    startQuizTimer(
        timeInMilli = 15000L,
        delaySec = 10L,
    )
}
