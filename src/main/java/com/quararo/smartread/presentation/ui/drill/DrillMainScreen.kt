/*
 * Runs a reading drill screen: DrillMainScreenRoot collects the view model's UI state, owns the
 * dialog flags and turns back presses, one-off events and screen events into view-model calls or
 * navigation, while DrillScreen draws whichever drill section is current. Events raised in
 * DrillScreen go to the root's onEvent lambda, which handles navigation, speech, loading and
 * reporting itself and passes every other event to viewModel.onEvent. One-off events from
 * viewModel.drillOneOffEvent lead to navigation, toasts or the word-sentence dialog. A back press
 * either leaves at once, asks to exit on a reattempt, or pauses the drill; confirming exit from
 * the pause dialog submits the drill with a TestStatus picked from the current section.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.R
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.utils.TestStatus
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.anim.enterAnim
import smk.smartkeeda.ui.anim.exitAnim
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.PauseDialog
import smk.smartkeeda.ui.component.WordSentenceDialog
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.util.toast

/**
 * Stateful entry point; only this layer holds appState and args, so navigation and loading are
 * resolved here rather than in DrillScreen.
 */
@Composable
fun DrillMainScreenRoot(
    appState: SmartReadAppState,
    viewModel: DrillViewModel,
    args: DrillMainScreenArgs
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The pause and exit flags are remembered here and mutated by onBackPress, so one back press
    // can open a dialog that survives recomposition.
    val showPauseDialog = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    val showWordSentenceDialog = remember { mutableStateOf(false) }
    // Holds the rating from the latest ShowWordSentenceSubmitDialog event and is passed to
    // WordSentenceDialog as its index.
    val wordSentenceRating = remember { mutableIntStateOf(0) }
    val context = LocalContext.current

    val pauseMessage = stringResource(R.string.this_test_will_be_pause)
    val onResumeQuiz = remember(viewModel) {
        { viewModel.onEvent(DrillEvent.ResumeQuiz()) }
    }
    // Keyed on uiState so the lambda reads the current section and answers; without the key it
    // would submit with the section captured at first composition.
    val onConfirmExitTest = remember(appState, viewModel, uiState) {
        {
            // Submit the drill at the stage it was left; with no active section just leave
            val status = when (uiState.currentSection) {
                DrillSection.None -> null
                DrillSection.Passage -> TestStatus.R_PASSAGE
                DrillSection.PassageQuiz -> TestStatus.ATTEMPT_QUES
                is DrillSection.PassageSelection -> TestStatus.S_PASSAGE
                DrillSection.Vocab -> TestStatus.R_VOCAB
                // Every vocab answer correct gives S_PASSAGE, otherwise R_VOCAB; with 3 of 4
                // correct the status is R_VOCAB, and an empty vocabQues list counts as all
                // correct.
                DrillSection.VocabQuiz -> {
                    if (uiState.currentTest.vocabQues.all { it.isAnswerCorrect() }) {
                        TestStatus.S_PASSAGE
                    } else {
                        TestStatus.R_VOCAB
                    }
                }

                DrillSection.PassageQuesList -> TestStatus.R_PASSAGE
            }
            // Status is null only for DrillSection.None, in which case nothing is submitted and
            // the screen goes back to home.
            if (status != null) {
                viewModel.onEvent(DrillEvent.SubmitDrill(status))
            } else {
                navigateUp(appState)
            }
        }
    }

    // Shown by onBackPress on a normal attempt: cancelling resumes the quiz, confirming submits or
    // leaves through onConfirmExitTest.
    GeneralConfirmationDialog(
        dialogState = showPauseDialog,
        description = pauseMessage,
        onCancelClick = onResumeQuiz,
        onConfirmation = onConfirmExitTest,
    )

    val exitMessage = stringResource(R.string.are_you_sure_you_want_to_exit)
    val onExitConfirmed = remember(appState) {
        { navigateUp(appState) }
    }
    // Shown only for reattempts; confirming leaves without submitting anything.
    GeneralConfirmationDialog(
        dialogState = showExitDialog,
        description = exitMessage,
        onConfirmation = onExitConfirmed,
    )
    // Reports the outcome of a word submission held in uiState.wordSubmitStatus.
    GeneralStatusDialog(status = uiState.wordSubmitStatus)

    // Keyed on uiState so the handler sees the current mainStatus and isReattempt values.
    val onBackPressed = remember(uiState, appState, viewModel) {
        { onBackPress(showPauseDialog, showExitDialog, viewModel, uiState, appState) }
    }

    BackHandler(onBack = onBackPressed)

    val drillOneOffEvent = viewModel.drillOneOffEvent

    // Not keyed on uiState because no branch reads it; it needs only navigation and the context
    // for toasts.
    val onOneOffEvent = remember(appState, context) {
        { event: DrillMainOneOffEvent ->
            when (event) {
                DrillMainOneOffEvent.NavigateToHome -> {
                    // Home data is reloaded before leaving so the home screen reflects the
                    // finished drill.
                    appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                    navigateUp(appState)
                }

                is DrillMainOneOffEvent.NavigateToResult -> {
                    appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                    appState.navigate(
                        Screen.SRDrillAnalysis.getRoute(event.id)
                    ) {
                        // Removing SRMainTest inclusively means back from the analysis screen does
                        // not return to the drill.
                        popUpTo(Screen.SRMainTest.routeModel()) { inclusive = true }
                    }
                }

                is DrillMainOneOffEvent.ShowWordSentenceSubmitDialog -> {
                    // The rating is set before the flag so the dialog opens with the matching
                    // index.
                    wordSentenceRating.intValue = event.rating
                    showWordSentenceDialog.value = true
                }

                is DrillMainOneOffEvent.ShowToast -> {
                    context.toast(event.message)
                }

                else -> {}
            }
        }
    }

    ObserveAsEvents(flow = drillOneOffEvent, onOneOffEvent)

    // Shows the submit status; on dismissal, if submitTestStatus is set, SubmitDrill is sent again
    // with that status.
    GeneralStatusDialog(
        status = uiState.submitStatus,
        onDismiss = remember(uiState, viewModel) {
            {
                uiState.submitTestStatus?.let {
                    viewModel.onEvent(DrillEvent.SubmitDrill(it))
                }
            }
        }
    )

    PauseDialog(visible = uiState.pauseDialogState) {
        viewModel.onEvent(DrillEvent.ResumeQuiz(true))
    }

    WordSentenceDialog(state = showWordSentenceDialog, index = wordSentenceRating.intValue)

    DrillScreen(
        uiState = uiState,
        oneOffEvent = drillOneOffEvent,
        onEvent = remember(appState, viewModel, args, context, uiState) {
            { event: DrillEvent ->
                when (event) {
                    // The in-screen back action follows the same rules as the system back press.
                    DrillEvent.OnBack -> {
                        onBackPress(showPauseDialog, showExitDialog, viewModel, uiState, appState)
                    }

                    is DrillEvent.TextToSpeech -> {
                        appState.mainChannel.convertTextToSpeech(event.text)
                    }

                    // Loading needs args, which only the root has, so it is not passed through
                    // viewModel.onEvent.
                    DrillEvent.LoadMainDrillData -> {
                        viewModel.loadDrill(args)
                    }

                    is DrillEvent.ReportQuestion -> {
                        viewModel.reportQuestion(
                            event.quesId,
                            event.newsId,
                            event.doubtMsg,
                            context,
                            false,
                            event.isPassage
                        )
                    }

                    else -> {
                        // Every event not handled above goes straight to the view model.
                        viewModel.onEvent(event)
                    }
                }
            }
        }
    )
}

/**
 * Returns along the back stack toward the SRHome route.
 */
private fun navigateUp(appState: SmartReadAppState) {
    appState.navigateUp(Screen.SRHome.route)
}

/**
 * Checks run in order: failure leaves, an open pause dialog blocks, a reattempt asks to exit,
 * otherwise the drill pauses.
 */
private fun onBackPress(
    showPauseDialog: MutableState<Boolean>,
    showExitDialog: MutableState<Boolean>,
    viewModel: DrillViewModel,
    uiState: DrillUiState,
    appState: SmartReadAppState
) {
    // With the main load failed there is nothing to pause or submit, so the screen is left
    // directly.
    if (uiState.mainStatus is Status.Failure) {
        navigateUp(appState)
        return
    }

    // A second back press while the pause dialog is open does nothing, so PauseQuiz is not sent
    // twice.
    if (showPauseDialog.value) return

    if (uiState.isReattempt) {
        showExitDialog.value = true
        return
    }

    // The flag is set before PauseQuiz is sent, so a quick repeated press is stopped by the check
    // above.
    showPauseDialog.value = true
    viewModel.onEvent(DrillEvent.PauseQuiz())
}


@Composable
fun DrillScreen(
    uiState: DrillUiState,
    oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit,
) {

    // Runs once per entry into composition and loads only while mainStatus is Idle, so data
    // already loaded is not fetched again.
    LaunchedEffect(Unit) {
        if (uiState.mainStatus == Status.Idle) {
            onEvent(DrillEvent.LoadMainDrillData)
        }
    }

    // Switches between loading, failure and content by mainStatus; retry sends the same load event
    // as the first entry.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.mainStatus,
        onRetryClick = remember(onEvent) { { onEvent(DrillEvent.LoadMainDrillData) } },
    ) {
        // Each change of currentSection animates the old section out and the new one in.
        AnimatedContent(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            targetState = uiState.currentSection,
            transitionSpec = { enterAnim() togetherWith exitAnim() },
            label = ""
        ) { type ->
            when (type) {
                // DrillSection.None shows only a spinner, matching the root's rule that leaving
                // from None submits nothing.
                DrillSection.None -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }

                is DrillSection.PassageSelection -> RcInstructionScreen(uiState, onEvent)

                // Vocabulary is read here before its quiz, so it is always shown as not submitted.
                DrillSection.Vocab -> VocabReadingLayout(
                    uiState.currentTest.vocab,
                    isSubmitted = false,
                    language = uiState.extraLang,
                    userWordSentences = uiState.vocabWordSentences,
                    linkWordToRealLife = uiState.linkWordToRealLife,
                    onEvent = onEvent
                )

                DrillSection.Passage -> PassageReadingScreen(uiState, oneOffEvent, onEvent)
                DrillSection.PassageQuiz -> PassageQuizScreen(uiState, oneOffEvent, onEvent)
                DrillSection.PassageQuesList -> DrillQuestionListScreen(uiState, oneOffEvent, onEvent)
                DrillSection.VocabQuiz -> VocabularyQuizScreen(uiState, oneOffEvent, onEvent)
            }
        }
    }
}

@Composable
private fun DrillScreenPreview() {
    SmartReadTheme {

    }
}
