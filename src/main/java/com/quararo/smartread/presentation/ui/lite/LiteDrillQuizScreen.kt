/*
 * Runs a quiz drill screen. The root composable collects the view model's UI state and one-off
 * events, and uses them to drive confirmation and status dialogs, back handling and navigation. It
 * then hands rendering to DrillScreen, which picks a layout for the current drill section. The
 * dialog flags are remembered in the root and shared with onBackPress, which flips them, so the
 * system back button and the screen's own back event follow the same path. Screen events are
 * either handled here (load, report, speech, back) or passed on to the view model.
 */
package com.quararo.smartread.presentation.ui.lite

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
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainScreenArgs
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.drill.VocabReadingLayout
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

@Composable
fun LiteDrillQuizScreenRoot(appState: SmartReadAppState, viewModel: LiteDrillViewModel, args: DrillMainScreenArgs) {
    // The State object is kept rather than its value, so callbacks such as onConfirmation and
    // onBackPress read the latest state when they run, not the state captured at composition.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val showPauseDialog = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    val showSentenceSubmitDialog = remember { mutableStateOf(false) }
    // Holds the rating carried by the last ShowWordSentenceSubmitDialog event, so
    // WordSentenceDialog can read it below as its index.
    val tempRating = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    val pauseTxt = stringResource(R.string.this_test_will_be_pause)
    val quitTxt = stringResource(R.string.are_you_sure_you_want_to_exit)

    GeneralConfirmationDialog(
       showPauseDialog,
        description = pauseTxt,
        onCancelClick = {
            viewModel.onEvent(DrillEvent.ResumeQuiz())
        },
        onConfirmation = {
            // Status to submit with for the current section; none means leave without submitting
            val status = when (uiState.value.currentSection) {
                DrillSection.None -> null
                is DrillSection.PassageSelection -> TestStatus.S_PASSAGE
                DrillSection.PassageQuiz -> TestStatus.ATTEMPT_QUES
                DrillSection.Vocab -> TestStatus.R_VOCAB
                // All vocab answers correct moves the status on to S_PASSAGE, otherwise R_VOCAB.
                // An empty vocabQues list also gives S_PASSAGE, because all() is true on an empty
                // list.
                DrillSection.VocabQuiz -> if (uiState.value.testData.vocabQues.all { it.isAnswerCorrect() }) TestStatus.S_PASSAGE else TestStatus.R_VOCAB
                DrillSection.Passage, DrillSection.PassageQuesList -> TestStatus.R_PASSAGE
            }
            if (status != null) {
                viewModel.onEvent(
                    DrillEvent.SubmitDrill(
                        testStatus = status
                    )
                )
            } else {
                navigateUp(appState)
            }
        })

    GeneralConfirmationDialog(showExitDialog, description = quitTxt, onConfirmation = {
      navigateUp(appState)
    })

    // The system back press goes through the same onBackPress logic as DrillEvent.OnBack from the
    // screen.
    BackHandler { onBackPress(showPauseDialog, showExitDialog, viewModel, uiState, appState) }

    ObserveAsEvents(viewModel.drillOneOffEvent) { event ->
        when (event) {
            DrillMainOneOffEvent.NavigateToHome -> {
                // Home is asked to reload its data before leaving, here and on the result path, so
                // it reflects the finished or left drill.
                appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                navigateUp(appState)
            }

            is DrillMainOneOffEvent.NavigateToResult -> {
                appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                // popUpTo with inclusive = true also removes the main test route from the back
                // stack, so going back from the analysis screen does not reopen the quiz.
                appState.navigate(Screen.SRDrillAnalysis.getRoute(event.id)) {
                    popUpTo(Screen.SRMainTest.routeModel()) {
                        inclusive = true
                    }
                }
            }

            is DrillMainOneOffEvent.ShowWordSentenceSubmitDialog -> {
                // The rating is stored before the flag is set, so the dialog shows with the
                // matching index in the same recomposition.
                tempRating.intValue = event.rating
                showSentenceSubmitDialog.value = true
            }

            is DrillMainOneOffEvent.ShowToast -> {
                context.toast(event.message)
            }

            else -> {}
        }
    }
    // On dismiss, SubmitDrill is sent again with the stored submitTestStatus when one is set. When
    // it is null, dismissing only closes the dialog.
    GeneralStatusDialog(uiState.value.submitStatus, onDismiss = {
        uiState.value.submitTestStatus?.let {
            viewModel.onEvent(
                DrillEvent.SubmitDrill(
                    it
                )
            )
        }
    })

   PauseDialog(visible = uiState.value.pauseDialogState, onClick = {
        viewModel.onEvent(DrillEvent.ResumeQuiz(true))
    })

    GeneralStatusDialog(
        status = uiState.value.wordSubmitStatus
    )

    WordSentenceDialog(state = showSentenceSubmitDialog, index = tempRating.intValue)

    // DrillScreen only emits events; this lambda decides which ones stay here and which go to the
    // view model.
    DrillScreen(uiState = uiState.value, oneOffEvent = viewModel.drillOneOffEvent) {
        when (it) {
            // Loading goes straight to loadDrill because the route args are only available here,
            // not inside the view model's onEvent.
            DrillEvent.LoadMainDrillData -> viewModel.loadDrill(args)
            is DrillEvent.ReportQuestion -> {
                // The false argument is fixed for this screen, and the context is passed through
                // for the view model's use.
                viewModel.reportQuestion(
                    it.quesId, it.newsId, it.doubtMsg, context, false, it.isPassage
                )
            }

            is DrillEvent.TextToSpeech -> appState.mainChannel.convertTextToSpeech(it.text)
            DrillEvent.OnBack -> onBackPress(showPauseDialog, showExitDialog, viewModel, uiState, appState)
            else -> viewModel.onEvent(it)
        }
    }
}

/**
 * Every exit without a result screen comes through here: the exit dialog, pause confirm in the
 * None section, NavigateToHome and back on a failed load.
 */
private fun navigateUp(
    appState: SmartReadAppState
) {
    appState.navigateUp(Screen.SRHome.route)
}

private fun onBackPress(
    showPauseDialog: MutableState<Boolean>,
    showExitDialog: MutableState<Boolean>,
    viewModel: LiteDrillViewModel,
    uiState: State<LiteDrillQuizUiState>,
    appState: SmartReadAppState
) {
    // A failed load has nothing to pause or submit, so back leaves at once.
    when (uiState.value.mainStatus) {
        is Status.Failure -> {
            navigateUp(appState)
        }

        else -> {
            // While the pause dialog is already up, further back presses do nothing, so PauseQuiz
            // is not sent twice.
            if (showPauseDialog.value.not()) {
                // A reattempt gets a plain exit prompt and is never paused. Otherwise the pause
                // dialog opens and the quiz is paused together.
                if (uiState.value.isReattempt){
                    showExitDialog.value = true
                }else {
                    showPauseDialog.value = true
                    viewModel.onEvent(DrillEvent.PauseQuiz())
                }
            }
        }
    }
}



@Composable
fun DrillScreen(
    uiState: LiteDrillQuizUiState,
    oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    // Keyed on Unit, this runs once each time DrillScreen enters composition, and only loads when
    // the status is still Idle. Returning with data already loaded therefore does not fetch it
    // again.
    LaunchedEffect(Unit) {
        if (uiState.mainStatus == Status.Idle)
            onEvent(DrillEvent.LoadMainDrillData)
    }
    // The content below is wrapped according to mainStatus, and retry sends the same load event as
    // the first entry.
    CrossFadeLayout(
        Modifier.fillMaxSize(),
        status = uiState.mainStatus,
        onRetryClick = { onEvent(DrillEvent.LoadMainDrillData) }) {
        // Keyed on currentSection, so each section change animates from the old layout to the new
        // one.
        AnimatedContent(
            targetState = uiState.currentSection,
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            transitionSpec = {
                enterAnim() togetherWith exitAnim()
            }, label = ""
        ) { currentSection ->
            when (currentSection) {
                DrillSection.PassageQuiz -> {
                    LitePassageQuizLayout(uiState = uiState, oneOffEvent = oneOffEvent, onEvent)
                }

                is DrillSection.PassageSelection -> {
                    LitePassageInstructionScreen(uiState, onEvent)
                }

                DrillSection.VocabQuiz -> {
                   LiteVocabularyQuizScreen(uiState, oneOffEvent, onEvent)
                }

                DrillSection.Vocab -> {
                    // Submit is hidden here, and events from the vocab layout flow into the same
                    // onEvent handler as the quiz layouts.
                    VocabReadingLayout(
                        uiState.testData.vocab,
                        showSubmit = false,
                        language = uiState.extraLang, userWordSentences = uiState.vocabWordSentences,
                        linkWordToRealLife = uiState.linkWordToRealLife,
                        onEvent = onEvent
                    )
                }

                // The None section shows only a centered spinner until a real section is set.
                DrillSection.None -> {
                    Box(
                        Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }

                DrillSection.Passage, DrillSection.PassageQuesList -> {
                    throw NotImplementedError()
                }
            }
        }
    }
}


@Preview
@Composable
private fun DrillScreenPreview() {
    SmartReadTheme {

    }
}
