/*
 * Packages the solo quiz submit action as a no-argument function object that forwards the view
 * model and submit-dialog flag to soloQuizScreenOnSubmitClick.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.runtime.MutableState

import com.quararo.speed_drills.presentation.viewModel.QuizViewModel

internal class SoloQuizScreenSubmitClick(
    private val viewModel: QuizViewModel,
    private val submitDialog: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    soloQuizScreenOnSubmitClick(viewModel, submitDialog)
  }
}
