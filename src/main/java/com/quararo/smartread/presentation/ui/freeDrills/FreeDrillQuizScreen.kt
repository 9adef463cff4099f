/*
 * Runs a free vocabulary drill: the first overload collects the view model's ui state and one-off
 * events, turns each user DrillEvent into a view model call or a navigation step, and hands the
 * state to the second, stateless overload. The stateless overload keeps two local dialog flags
 * (pause and exit), requests the first data load, and shows the submit-status, pause and
 * confirmation dialogs. CrossFadeLayout picks between loading, success and failure content, and
 * success renders MainUi, which animates between the vocab reading and vocab quiz sections. System
 * back presses and in-content OnBack events both pass through onBackPress, so the same pause and
 * exit rules apply to either.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import com.quararo.smartread.utils.AvailableLanguage
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

import com.quararo.smartread.R
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.caPro.CaQuizArgs
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import com.quararo.smartread.presentation.ui.drill.VocabReadingLayout
import com.quararo.smartread.presentation.ui.drill.VocabularyQuizScreen
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.utils.TestStatus

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.anim.enterAnim
import smk.smartkeeda.ui.anim.exitAnim
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.PauseDialog
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Stateful entry point; args is captured by the event handler below and only used when a data load
 * is requested.
 */
@Composable
fun FreeDrillQuizScreen(
    appState: SmartReadAppState,
    viewModel: FreeDrillViewModel,
    args: CaQuizArgs
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // stops updating in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Only the two navigation events are handled here; every other one-off event falls through the
    // else branch, and the same flow is also passed down to the quiz content.
    ObserveAsEvents(
        viewModel.drillOneOffEvent,
        onEvent = { event ->
            when (event) {
                DrillMainOneOffEvent.NavigateToHome -> {
                    // Home is asked to reload before leaving, so it shows updated data after the
                    // drill ends.
                    appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                    appState.navController.navigateUp()
                }
                is DrillMainOneOffEvent.NavigateToResult -> {
                    appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                    appState.navController.navigate(
                        Screen.SRFreeDrillResult.getRoute(
                            RevisionAnalysisArgs(
                                id = event.id,
                                type = "",
                                isMockDrill = false
                            )
                        )
                    ) {
                        // Removing the quiz route inclusively means back from the result screen
                        // skips the finished quiz.
                        popUpTo(Screen.SRFreeDrillQuiz.routeModel()) { inclusive = true }
                    }
                }
                else -> {}
            }
        }
    )
    FreeDrillQuizScreen(
        uiState = state,
        oneOffEvent = viewModel.drillOneOffEvent,
        onEvent = { event ->
            when (event) {
                DrillEvent.LoadMainDrillData -> {
                    viewModel.fetchQuizData(args)
                }
                is DrillEvent.LoadSolution -> TODO()
                DrillEvent.NextVocabQuestion -> {
                    viewModel.switchNewVocabQuestion()
                }
                DrillEvent.OnBack -> {
                    appState.navController.navigateUp()
                }
                is DrillEvent.OnCompletedSection -> {
                    viewModel.onCompleteSection(event.drillSection)
                }
                is DrillEvent.OnPassageQuesSeen -> TODO()
                is DrillEvent.PassageAnswerSelected -> TODO()
                DrillEvent.PassageSheetSeen -> TODO()
                is DrillEvent.PauseQuiz -> {
                    viewModel.pauseDrill(event.updateDialogState)
                }
                is DrillEvent.ReportQuestion -> {
                    viewModel.reportQuestion(
                        question = event.quesId,
                        newsId = event.newsId,
                        doubtMsg = event.doubtMsg,
                        context = appState.context
                    )
                }
                is DrillEvent.ResumeQuiz -> {
                    viewModel.resumeDrill(event.updateDialogState)
                }

                DrillEvent.ShowVocabSolutionOf -> {
                    viewModel.showSolutionOf()
                }
                is DrillEvent.SubmitDrill -> {
                    viewModel.submitTest(event.testStatus)
                }
                is DrillEvent.TextToSpeech -> TODO()
                is DrillEvent.ToggleImportantVocab -> {
                    viewModel.toggleImportantVocab(event.item)
                }
                DrillEvent.ToggleLanguage -> {
                    // The flag is negated from the last composed state, so each ToggleLanguage
                    // flips the language relative to what is on screen.
                    viewModel.toggleLanguage(!state.isEnglishLanguage)
                }

                is DrillEvent.VocabAnswerSelected -> {
                    viewModel.onVocabAnswerSelected(event.optionIndex)
                }

                is DrillEvent.UpdateSmartPointsStats -> TODO()
                is DrillEvent.SubmitWordSentence -> TODO()
                is DrillEvent.SubmitLinkWordToRealLife -> TODO()
                is DrillEvent.UpdateExtraLang -> TODO()
            }
        }
    )
}
/**
 * Stateless overload: all behaviour goes out through onEvent, which lets the preview and other
 * callers supply their own handler.
 */
@Composable
fun FreeDrillQuizScreen(
    uiState: DrillUiState,
    oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent)->Unit
) {
    // Plain remember keeps these flags across recompositions but not across configuration changes.
    val pauseDialog = remember { mutableStateOf(false) }
    val exitDialog = remember { mutableStateOf(false) }


    BackHandler {
        onBackPress(uiState, pauseDialog, exitDialog, onEvent)
    }

    // Keyed on Unit, so it runs once each time this enters composition; the Idle check avoids
    // reloading when the view model already holds loaded or failed data.
    LaunchedEffect(key1 = Unit) {
        /* Load data */
        if(uiState.mainStatus == Status.Idle) onEvent(DrillEvent.LoadMainDrillData)
    }
    GeneralStatusDialog(status = uiState.submitStatus,) {
        // The status dialog's action resends SubmitDrill with the last submitTestStatus; when that
        // is null nothing is sent.
        uiState.submitTestStatus?.let { DrillEvent.SubmitDrill(it) }?.let { onEvent(it) }
    }
    // Dismissing the pause overlay resumes the quiz with updateDialogState set to true.
    PauseDialog(visible = uiState.pauseDialogState) { onEvent(DrillEvent.ResumeQuiz(true)) }
    // Confirming submits with SUBMIT when every answer is correct, otherwise with R_VOCAB;
    // cancelling resumes with the event's default argument.
    GeneralConfirmationDialog(
        dialogState = pauseDialog,
        description = if (uiState.isAllCorrect) "You have completed this Drill, do you want to submit?" else stringResource(R.string.this_test_will_be_pause),
        onCancelClick = { onEvent(DrillEvent.ResumeQuiz()) },
        onConfirmation = {
            if (uiState.isAllCorrect) onEvent(DrillEvent.SubmitDrill(TestStatus.SUBMIT))
            else onEvent(DrillEvent.SubmitDrill(TestStatus.R_VOCAB))
        }
    )
    // Shown only on the reattempt path of onBackPress; confirming leaves without pausing or
    // submitting.
    GeneralConfirmationDialog(
        dialogState = exitDialog,
        description = stringResource(R.string.are_you_sure_you_want_to_exit),
        onConfirmation = { navigateUp(onEvent) }
    )

    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.mainStatus,
        onRetryClick = { onEvent(DrillEvent.LoadMainDrillData) },
        successContent = {
            MainUi(uiState, oneOffEvent) { event ->
                when (event) {
                    // In-content back is routed through onBackPress instead of straight to the
                    // outer handler, so the dialogs still appear.
                    DrillEvent.OnBack -> {
                        onBackPress(uiState, pauseDialog, exitDialog, onEvent)
                    }
                    else -> {
                        onEvent(event)
                    }
                }
            }
        },
        failureContent = { status ->
            if(status.message.contains("No Question Found") && uiState.isReattempt) {
                // This message and button replace the generic error only when the failure text
                // contains "No Question Found" and the drill is a reattempt.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(generalPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(R.string.you_have_marked_all_news_as_unimportant_no_questions_will_be_available_in_the_retake),
                        modifier = Modifier.padding(vertical = halfGeneralPadding),
                        style = MaterialTheme.typography.h2,
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colors.onBackground,
                    )
                    DrillFilledButton(
                        text = stringResource(smk.smartkeeda.ui.R.string.go_back), modifier = Modifier
                            .padding(vertical = halfGeneralPadding)
                            .size(100.dp, 42.dp),
                        shape = CircleShape
                    ) { DrillEvent.OnBack.let { onEvent(it) } }
                }
            }else{
                // Any other failure shows the shared status view, whose retry action reloads the
                // drill data.
                smk.smartkeeda.ui.component.Status(
                    modifier = Modifier.fillMaxSize(),
                    extraMessage = status.message,
                    error = status.error
                ) {
                    DrillEvent.LoadMainDrillData.let { onEvent(it) }
                }
            }

        }
    )

}

/**
 * Sends OnBack to the caller's handler; in the stateful overload that pops the navigation stack.
 */
private fun navigateUp(onEvent: (DrillEvent) -> Unit) {
    DrillEvent.OnBack.let { onEvent(it) }
}

/**
 * Decides what back does. On Failure it leaves at once. If the pause dialog is not showing, a
 * reattempt opens the exit dialog, and a first attempt opens the pause dialog and pauses the
 * drill. While the pause dialog is open, back does nothing. For example, with mainStatus Success,
 * isReattempt false and pauseDialog false, the dialog flag becomes true and PauseQuiz() is sent.
 */
private fun onBackPress(
    state: DrillUiState,
    pauseDialog: MutableState<Boolean>,
    exitDialog: MutableState<Boolean>,
    onEvent: (DrillEvent) -> Unit
) {
    if(state.mainStatus is Status.Failure) {
        navigateUp(onEvent)
    }else if(pauseDialog.value.not()) {
        if (state.isReattempt) {
            exitDialog.value = true
        }else {
            pauseDialog.value = true
            // PauseQuiz is sent with its default argument, so only the confirmation dialog opens
            // here, not the pause overlay flag handled by the view model.
            onEvent(DrillEvent.PauseQuiz())
        }

    }
}

/**
 * Renders the section selected by currentSection and forwards each event to onEvent unchanged.
 */
@Composable
private fun MainUi(
    uiState: DrillUiState,
    oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    // The animation runs whenever currentSection changes, entering and exiting together with the
    // shared enter and exit animations.
    AnimatedContent(
        targetState = uiState.currentSection,
        transitionSpec = { enterAnim() togetherWith exitAnim() },
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        label = ""
    ) { section ->
        when (section) {
            is DrillSection.Vocab -> {
                VocabReadingLayout(
                    vocabs = uiState.currentTest.vocab,
                    language = if (uiState.isEnglishLanguage) AvailableLanguage.English else AvailableLanguage.Hindi,
                    isSubmitted = uiState.isAllCorrect,
                    onEvent = onEvent
                )
            }

            is DrillSection.VocabQuiz -> {
                // The quiz receives the one-off event flow so it can react to events the outer
                // observer ignores.
                VocabularyQuizScreen(uiState, event = oneOffEvent, onEvent)
            }

            else -> {
                // Any other section shows a centred spinner.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }

    }


}

/**
 * Preview at a fixed 540×1120 px size; it only applies the theme and draws no screen content.
 */
@Composable
@Preview(device = "spec:width=540px,height=1120px", showBackground = true)
private fun CaQuizScreenPreview() {
    SmartReadTheme {

    }
}
