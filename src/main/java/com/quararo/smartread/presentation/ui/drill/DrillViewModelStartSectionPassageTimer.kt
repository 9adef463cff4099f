/*
 * Waits 300 ms, then starts the quiz timer with the passage's selectedQAT minus the time already
 * spent.
 */
package com.quararo.smartread.presentation.ui.drill

import com.quararo.smartread.domain.entities.PassageModel

import kotlinx.coroutines.delay

suspend fun DrillViewModel.drillViewModelStartSectionPassageTimer(
    passage: PassageModel,
    spentTime: Long,
) {
    delay(300L)
    startQuizTimer(remainingTime = passage.selectedQAT - spentTime)
}
