/*
 * Emits one navigation event once a drill ends: a SUBMIT status goes to the result screen keyed by
 * the test's utsr, and any other status goes home.
 */
package com.quararo.smartread.presentation.ui.lite

import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.utils.TestStatus

internal suspend fun LiteDrillViewModel.navigateAfterSubmit(status: TestStatus) {
    if (status == TestStatus.SUBMIT) {
        val utsr = testData.utsr
        _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToResult(id = utsr))
    } else {
        _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
    }
}
