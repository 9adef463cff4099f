/*
 * Emits the one-off navigation event that follows a drill submission: the result screen for a
 * submitted test, and home for any other status.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.utils.TestStatus

import kotlinx.coroutines.delay

internal suspend fun navigateAfterSubmit(
    model: FreeDrillViewModel,
    testStatus: TestStatus
) {
    if (testStatus == TestStatus.SUBMIT) {
        // userTestData must be non-null here, or the !! throws before anything is emitted.
        model._oneOffEvent.emit(
            DrillMainOneOffEvent.NavigateToResult(
                model.userTestData!!.utsr
            )
        )
    } else {
        delay(300)
        model._oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
    }
}
