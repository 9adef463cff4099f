package com.quararo.smartread.presentation.ui.drill

import kotlinx.coroutines.delay

suspend fun DrillViewModel.drillViewModelStartSectionQuizDelay() {
    // Waits 600 ms, then starts a fixed 15000 ms timer ticking every 10 ms.
    delay(600L)
    startQuizTimer(
        remainingTime = 15000L,
        interval = 10L,
    )
}
