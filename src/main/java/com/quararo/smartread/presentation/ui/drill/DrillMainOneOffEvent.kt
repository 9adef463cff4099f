/*
 * One-off UI events for the drill main screen, modeled as a sealed hierarchy so that a `when` over
 * them must handle every case.
 */
package com.quararo.smartread.presentation.ui.drill

sealed class DrillMainOneOffEvent {

    data object NavigateToHome : DrillMainOneOffEvent()
    data class NavigateToResult(val id: String) : DrillMainOneOffEvent()
    data class ShowToast(val message: String) : DrillMainOneOffEvent()
    data class ShowVocabSolutionOf(val quesId: String) : DrillMainOneOffEvent()
    data class ShowWordSentenceSubmitDialog(val rating: Int) : DrillMainOneOffEvent()
    data object QuizTimeOut : DrillMainOneOffEvent()

}
