/*
 * Closed set of navigation and timeout signals, separate from the input events; a move to results
 * may carry no analysis, since its data defaults to null.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import com.quararo.smartread.domain.entities.SrmDrillAnalysis

sealed class TestMasteryOneOffEvent {
    data object BackToHome : TestMasteryOneOffEvent()
    data class MoveToResult(val data: SrmDrillAnalysis? = null) : TestMasteryOneOffEvent()
    data class MoveToDrillSection(val utsr: String) : TestMasteryOneOffEvent()
    data object DrillTimeOut : TestMasteryOneOffEvent()
}
