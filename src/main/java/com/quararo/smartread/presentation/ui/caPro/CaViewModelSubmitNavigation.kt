/*
 * Chooses the screen after a test ends: results for a submitted test that isn't news-only,
 * otherwise home after a short delay.
 */
package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.utils.TestStatus
import kotlinx.coroutines.delay

suspend fun CaViewModel.submitNavigation(testStatus: TestStatus) {
    if (testStatus == TestStatus.SUBMIT && !quizUiState.value.isNewsOnly) {
        // userTestData must be set by now on this path, or !! throws.
        val utsr = userTestData!!.utsr
        _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToResult(utsr))
    } else {
        // Short pause before returning to the home screen
        delay(300)
        _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
    }
}
