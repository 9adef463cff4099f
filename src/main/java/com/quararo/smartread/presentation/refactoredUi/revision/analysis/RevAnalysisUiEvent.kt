/*
 * Screen events: navigate back, load one word's summary by id, load the analysis.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

sealed class RevAnalysisUiEvent {
    data object NavigateBack : RevAnalysisUiEvent()
    data class LoadWordSummary(val id: String) : RevAnalysisUiEvent()
    data object LoadAnalysis : RevAnalysisUiEvent()
}
