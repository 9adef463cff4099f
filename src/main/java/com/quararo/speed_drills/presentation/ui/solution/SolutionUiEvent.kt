/*
 * Defines the closed set of actions the solution screen can raise, so a handler can match them
 * exhaustively in a `when`. Actions with no input are data objects, and those carrying values are
 * data classes compared by content.
 */
package com.quararo.speed_drills.presentation.ui.solution

import com.quararo.speed_drills.utils.QuizType
import com.quararo.speed_drills.utils.SolutionFilterCategory

sealed class SolutionUiEvent {

    data object CheckFeedbackAchievement: SolutionUiEvent()

    data class LoadSolutionList(
        val udsr: String,
        val quizType: QuizType
    ): SolutionUiEvent()

    data class UpdateSolutionListFilter(
        val item: SolutionFilterCategory,
    ): SolutionUiEvent()

    data class NavigateToSolutionDetails(
        val index: Int
    ): SolutionUiEvent()



    data object OnLangToggle: SolutionUiEvent()

    data class OnExplanationView(val questionId: String): SolutionUiEvent()

    data class OnSubmitDoubt(
        val index: Int,
        val message: String
    ): SolutionUiEvent()

    data object NavigateUp: SolutionUiEvent()

}
