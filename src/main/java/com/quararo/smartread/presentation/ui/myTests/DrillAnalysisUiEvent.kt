/*
 * Sealed set of drill analysis screen events: back navigation, plus analysis and rank load
 * requests each carrying a nullable utsr.
 */
package com.quararo.smartread.presentation.ui.myTests

sealed class DrillAnalysisUiEvent {
    data object OnBack : DrillAnalysisUiEvent()
    data class LoadAnalysis(val utsr: String?): DrillAnalysisUiEvent()
    data class LoadRank(val utsr: String?): DrillAnalysisUiEvent()
}
