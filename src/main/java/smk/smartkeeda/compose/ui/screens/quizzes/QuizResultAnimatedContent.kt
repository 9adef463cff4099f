/*
 * Picks what the quiz result screen shows for a load progress: the result content on success, a
 * retry panel on error, and a loading view otherwise. The constructor fixes the UI state, result
 * and view model, and invoke reads them again on each composition.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.Retry
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.ui.quiz.model.result.QuizResultResponseModel

class QuizResultAnimatedContent(
    private val uiState: QuizResultScreenUiState,
    private val result: QuizResultResponseModel,
    private val viewModel: QuizViewModel
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, progress: Progress
    ) {
        if (progress == Progress.SUCCESS) {
            OnSuccess(uiState, result, viewModel)
        } else if (progress == Progress.ERROR) {
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The retry lambda reads the user id and the test, chapter and retake values from
                // uiState when it runs, not when it is composed, so a retry uses the current
                // arguments.
                Retry(Modifier.align(Alignment.Center), uiState.status, {
                    viewModel.getquizresult(
                        uiState.userId.value,
                        uiState.args.value.testId,
                        uiState.args.value.chapterId, uiState.args.value.isRetake
                    )
                }, 150.dp)
            }
        } else {
            // Every progress value other than SUCCESS or ERROR lands here.
            OnLoading()
        }
    }

}
