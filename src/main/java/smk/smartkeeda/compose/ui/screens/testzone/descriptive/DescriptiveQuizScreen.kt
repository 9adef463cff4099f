package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.KeepScreenOn

// Root composable that collects the quiz state and one-off events from the view model and routes UI events to it.
@Composable
fun DescriptiveQuizRoot(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveViewModel,
    args: DescriptiveQuizArgs
) {
    // Each new state from the view model triggers recomposition.
    val quizUiState by viewModel.quizUiState.collectAsState()
    KeepScreenOn()
    DescriptiveQuizScreen(
        state = quizUiState,
        oneOffEvents = viewModel.quizOneOffEvent,
        onEvent = { event ->
            when(event) {
                // Loading is driven by the navigation args, so the same screen serves both first
                // attempts and retakes.
                DescriptiveQuizUiEvent.LoadData -> {
                    viewModel.loadQuestionData(args)
                }

                is DescriptiveQuizUiEvent.OnSectionSelected -> {
                    viewModel.changeSection(event.item)
                }

                is DescriptiveQuizUiEvent.UpdateTextAnswer -> {
                    viewModel.updateAnswerText(event.text)
                }

                DescriptiveQuizUiEvent.OnClearClick -> {
                    viewModel.clearResponse()
                }
                DescriptiveQuizUiEvent.OnNextClick -> {
                    viewModel.nextClick()
                }

                DescriptiveQuizUiEvent.OnSubmitClick -> {
                    viewModel.onSubmitClick()
                }
                // Leaves the screen without calling submitTest.
                DescriptiveQuizUiEvent.NavigateUp -> {
                    appState.navController.navigateUp()
                }

                is DescriptiveQuizUiEvent.SubmitTest -> {
                    // The submitted status comes from the event, while test id, retake flag and
                    // utsr come from the navigation args; utsr is passed as uetId.
                    viewModel.submitTest(
                        status = event.status,
                        testId = args.testId,
                        uetId = args.utsr,
                        isRetake = args.isRetake
                    )
                }
                DescriptiveQuizUiEvent.NavigateToSummary -> {
                    appState.navController.navigate(
                        Screen.DescriptiveSummaryScreen.getRoute(
                            DescriptiveSummaryArgs(
                                utsr = args.utsr,
                                testId = args.testId,
                                isRetake = args.isRetake
                            )
                        )
                    ){
                        // Removes the quiz screen, itself included, from the back stack, so
                        // pressing back on the summary cannot reopen a test that was already
                        // submitted.
                        popUpTo(Screen.DescriptiveQuizScreen.getRoute()) {
                            inclusive = true
                        }
                    }
                }
                is DescriptiveQuizUiEvent.OnSectionIndexUpdated -> {
                    viewModel.updateSectionIndex(event.index)
                }
                // The mark button marks the question and moves on, unlike ToggleMark below, which
                // only flips the mark on the current question.
                DescriptiveQuizUiEvent.OnMarkClick -> {
                    viewModel.onMarkAndNextClick()
                }
                DescriptiveQuizUiEvent.ToggleMark -> {
                    viewModel.toggleMark()
                }
                is DescriptiveQuizUiEvent.QuestionSeen -> {
                    viewModel.questionSeen(event.id)
                }
                is DescriptiveQuizUiEvent.UpdatePauseDialogStatus -> {
                    viewModel.updatePauseDialog(event.value)
                }

                is DescriptiveQuizUiEvent.OnOptionalSectionSelected -> {
                    viewModel.onOptionalSectionSelected(event.item)
                }

                is DescriptiveQuizUiEvent.OnPauseClick -> {
                    viewModel.pauseQuiz()
                }

                is DescriptiveQuizUiEvent.OnResumeClick -> {
                    viewModel.resumeQuiz()
                }
            }
        }
    )
}
