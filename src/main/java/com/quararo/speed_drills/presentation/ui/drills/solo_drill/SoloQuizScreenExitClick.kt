/*
 * Packages the solo quiz exit action as a no-argument function object that can be passed wherever
 * a click callback is expected.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.ui.drills.QuizUiState
import com.quararo.speed_drills.presentation.viewModel.QuizViewModel

internal class SoloQuizScreenExitClick(
    private val viewModel: QuizViewModel,
    private val exitDialog: MutableState<Boolean>,
    private val uiState: State<QuizUiState>,
    private val appState: SpeedDrillsAppState,
) : Function0<Unit> {
  override fun invoke() {
    // All four captured values are forwarded unchanged, so what happens on exit is decided by
    // soloQuizScreenOnExitClick.
    soloQuizScreenOnExitClick(viewModel, exitDialog, uiState, appState)
  }
}
