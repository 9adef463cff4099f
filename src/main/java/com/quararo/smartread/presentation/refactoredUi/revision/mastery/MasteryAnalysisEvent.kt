/*
 * Actions for the mastery analysis screen: going back, loading an analysis by its udsr string, and
 * navigating to reattempt or solution.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

sealed class MasteryAnalysisEvent {
    data object OnBack : MasteryAnalysisEvent()
    data class LoadAnalysis(val udsr: String) : MasteryAnalysisEvent()
    data object NavigateToReattempt : MasteryAnalysisEvent()
    data object NavigateToSolution : MasteryAnalysisEvent()
}
