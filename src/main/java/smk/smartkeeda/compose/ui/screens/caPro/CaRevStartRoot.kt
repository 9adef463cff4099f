/*
 * Connects the revision start screen to CaViewModel. It collects the start UI state in a
 * lifecycle-aware way and asks the view model to load the last language once. It then turns each
 * CaUiEvent from the screen into a navigation step or a view-model call. When revision starts, it
 * builds VocabRevArgs from the passed VocabRevision and the current language, then replaces the
 * start screen with the quiz.
 */
package smk.smartkeeda.compose.ui.screens.caPro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.ui.caPro.CaRevStartScreen
import com.quararo.smartread.presentation.ui.caPro.CaUiEvent
import com.quararo.smartread.presentation.ui.caPro.CaViewModel

import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionStatus

@Composable
fun CaRevStartRoot(
    viewModel: CaViewModel,
    appState: SmartKeedaAppState,
    args: VocabRevision
) {

    val startUiState by viewModel.startUiState.collectAsStateWithLifecycle()

    // A Unit key makes this effect run once when the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadLastLanguage(true)
    }

    CaRevStartScreen(
        uiState = startUiState,
        oneOffEvent = viewModel.oneOffStartEventFlow,
        event = { event ->
            when (event) {
                is CaUiEvent.NavigateUp -> {
                    appState.navController.navigateUp()
                }

                is CaUiEvent.PrepareDrill, is CaUiEvent.NavigateToQuiz -> {}

                is CaUiEvent.NavigateToRevision -> {
                    // isRetake is true only when the revision status equals Submit. isEnglishLang
                    // reads startUiState at click time, so the most recent toggle is used.
                    appState.navController.navigate(
                        Screen.CaRevQuizScreen.getRoute(
                            VocabRevArgs(
                                testId = args.id,
                                isRetake = args.status == VocabRevisionStatus.Submit,
                                isMockDrill = true,
                                isEnglishLang = startUiState.isEnglish
                            )
                        )
                    ) {
                        // Inclusive pops CaRevStart too, so pressing back from the quiz skips the
                        // start screen.
                        popUpTo(Screen.CaRevStart.route) {
                            inclusive = true
                        }
                    }
                }

                is CaUiEvent.ToggleLanguage -> {
                    viewModel.toggleLanguage(event.isEngSelected)
                }
            }
        }
    )
}
