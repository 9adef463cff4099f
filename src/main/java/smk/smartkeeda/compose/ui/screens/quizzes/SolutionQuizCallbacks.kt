/*
 * Carries out the solution-quiz screen's actions against shared UI state, the view model, a
 * coroutine scope and the drawer. Bookmarking pushes the screen's bookmark flag into the current
 * question and saves or deletes it through the view model. Asking a doubt clears the doubt text
 * and raises the doubt flag inside the scope. Back closes an open drawer before it will navigate
 * up.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.QuizSolutionInterface
import smk.smartkeeda.compose.viewmodel.QuizViewModel

class SolutionQuizCallbacks(
    private val uiState:SolutionQuizScreenUiState,
    private val viewModel:QuizViewModel,
    private val scope:CoroutineScope,
    private val doubtState:MutableState<Boolean>,
    private val drawerState:DrawerState,
    private val appState:SmartKeedaAppState
):QuizSolutionInterface {
    override fun onBookmark() {
        val currentQuestion = uiState.currentQuestion.value
        // The UI flag wins over the question's own flag, and that copied value then picks save or
        // delete.
        currentQuestion.isBookmarked = uiState.bookMark.value
        if (currentQuestion.isBookmarked) {
            viewModel.saveBookmark(uiState.agrs.value.testId,uiState.userId.value.toInt().toString(),currentQuestion.questionId.toString())
        } else {
            viewModel.deletebookmark(uiState.userId.value.toInt().toString(), currentQuestion.questionId.toString())
        }
    }
    override fun onDoubt() {
        scope.launch {
            uiState.doubt.value = ""
            doubtState.value = true
        }
    }
    override fun onBack() {
        // An open drawer is closed first; otherwise navigate back
        if (drawerState.currentValue == DrawerValue.Open) {
            scope.launch {
                drawerState.close()
            }
        } else appState.navController.navigateUp()
    }
}
