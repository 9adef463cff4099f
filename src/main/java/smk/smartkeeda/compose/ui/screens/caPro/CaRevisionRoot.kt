/*
 * Hosts CaRevisionScreen and gives it two navigation callbacks. navigateUp goes back one step.
 * moveToResult opens CaDrillResult with RevisionAnalysisArgs built from the screen's udsr and type
 * strings plus true. It also clears the quiz from the back stack.
 */
package smk.smartkeeda.compose.ui.screens.caPro

import androidx.compose.runtime.Composable

import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel
import com.quararo.smartread.presentation.ui.caPro.CaRevisionScreen

import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

@Composable
fun CaRevisionRoot(
    viewModel: VocabRevisionViewModel,
    args: VocabRevArgs,
    appState: SmartKeedaAppState
) {

    CaRevisionScreen(
        viewModel = viewModel,
        args = args,
        navigateUp = {
            appState.navController.navigateUp()
        },
        moveToResult = { udsr: String, type: String ->
            appState.navController.navigate(
                Screen.CaDrillResult.getRoute(
                    RevisionAnalysisArgs(
                        udsr,
                        type,
                        true
                    )
                )
            ) {
                // Inclusive removes CaRevQuizScreen itself, so pressing back from the result does
                // not reopen the finished quiz.
                this.popUpTo(Screen.CaRevQuizScreen.route) {
                    inclusive = true
                }
            }
        }
    )
}
