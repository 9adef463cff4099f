/*
 * Picks the body of a pager page by its number: page 0 shows AllQuizzes and page 1 shows
 * LatestQuiz, and any other page shows nothing.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.QuizViewModel

class PagerPageContent(
    private val viewModel: QuizViewModel,
    private val appState: SmartKeedaAppState
) {
    
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Both screens get the same view model and app state, but AllQuizzes takes the view model
        // first while LatestQuiz takes the app state first.
        when (page) {
            0 -> {
                AllQuizzes(
                    viewModel,
                    appState
                )
            }

            1 -> {
                LatestQuiz(
                    appState,
                    viewModel
                )
            }
        }
    }

}
