/*
 * Drives a drill quiz screen from a single DrillUiState: it asks for the drill data once while the
 * main status is still Idle, and shows a failure view or the quiz content depending on that
 * status. Every user action goes up through onEvent as a DrillEvent. The system back gesture and
 * an OnBack from inside the quiz both go through onBackPress. onBackPress shares two local flags
 * with the confirmation dialogs, and those flags decide whether a pause prompt or an exit prompt
 * opens. MainUi animates between the vocabulary reading section and the vocabulary quiz section,
 * and shows a spinner for any other section.
 */
package com.quararo.smartread.presentation.ui.caPro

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quararo.smartread.R
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import com.quararo.smartread.presentation.ui.drill.VocabReadingLayout
import com.quararo.smartread.presentation.ui.drill.VocabularyQuizScreen
import com.quararo.smartread.utils.TestStatus

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.anim.enterAnim
import smk.smartkeeda.ui.anim.exitAnim
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.PauseDialog
import smk.smartkeeda.ui.component.Status as StatusContent
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun CaQuizScreen(
    uiState: DrillUiState,
    oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    // Set to true by onBackPress and passed as the state of the pause/submit confirmation dialog.
    // While it is true, further back presses do nothing.
    val pauseDialog = remember {
        mutableStateOf(false)
    }

    // Set to true by onBackPress only during a reattempt. It drives the exit confirmation dialog.
    val exitDialog = remember {
        mutableStateOf(false)
    }

    // The lambda is keyed on uiState so that a back press reads the current mainStatus and
    // isReattempt. With a stale state, the choice between leaving, pausing and asking to exit
    // could be wrong.
    BackHandler(onBack = remember(uiState, onEvent) {{
        onBackPress(
            uiState,
            pauseDialog,
            exitDialog,
            onEvent
        )
    }})

    // Keyed on Unit, so this runs once each time the screen enters composition. The Idle check
    // stops a screen whose data is already loading or loaded from requesting it again.
    LaunchedEffect(Unit){
        if (uiState.mainStatus == Status.Idle) {
            onEvent(DrillEvent.LoadMainDrillData)
        }
    }

    // Dismissing the submit status dialog sends SubmitDrill again with the stored
    // submitTestStatus. If that status is null, dismissing sends nothing.
    GeneralStatusDialog(
        status = uiState.submitStatus,
        onDismiss = remember(uiState, onEvent) {{
            uiState.submitTestStatus?.let {
                onEvent(DrillEvent.SubmitDrill(it))
            }
        }}
    )

    // This resume sends ResumeQuiz(true), unlike the confirmation dialog's cancel, which sends
    // ResumeQuiz with its default argument.
    PauseDialog(
        visible = uiState.pauseDialogState,
        onClick = remember(onEvent) {{
            onEvent(DrillEvent.ResumeQuiz(true))
        }}
    )

    // isAllCorrect picks both the text and the confirm action. A test with every answer correct
    // offers SUBMIT; any other test is submitted with R_VOCAB.
    val descriptionPauseDialog = if (uiState.isAllCorrect) {
        "You have completed this test, do you want to submit?"
    } else {
        stringResource(R.string.this_test_will_be_pause)
    }
    GeneralConfirmationDialog(
        dialogState = pauseDialog,
        description = descriptionPauseDialog,
        onCancelClick = remember(onEvent) {{
            onEvent(DrillEvent.ResumeQuiz())
        }},
        onConfirmation = remember(uiState, onEvent) {{
            if (uiState.isAllCorrect) {
                onEvent(DrillEvent.SubmitDrill(TestStatus.SUBMIT))
            } else {
                onEvent(DrillEvent.SubmitDrill(TestStatus.R_VOCAB))
            }
        }}
    )

    // Only reachable during a reattempt. Confirming leaves the screen through the same OnBack
    // event as the failure path.
    GeneralConfirmationDialog(
        dialogState = exitDialog,
        description = stringResource(R.string.are_you_sure_you_want_to_exit),
        onConfirmation = remember(onEvent) {{
            navigateUp(onEvent)
        }}
    )

    // mainStatus chooses between the failure content and the success content. Retrying reloads the
    // drill data.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.mainStatus,
        onRetryClick = remember(onEvent) {{
            onEvent(DrillEvent.LoadMainDrillData)
        }},
        failureContent = ErrorCompose@{
            // A reattempt without any questions left offers only a way back instead of a retry
            if (it.message.contains("No Question Found")) {
                // On a first attempt, "No Question Found" falls through to the normal status view
                // below with a retry.
                if (uiState.isReattempt) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(generalPadding),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            modifier = Modifier.padding(vertical = halfGeneralPadding),
                            text = stringResource(R.string.you_have_marked_all_news_as_unimportant_no_questions_will_be_available_in_the_retake),
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.h2
                        )
                        DrillFilledButton(
                            modifier = Modifier
                                .padding(vertical = halfGeneralPadding)
                                .size(width = 100.dp, height = 42.dp),
                            onClick = remember(onEvent) {{
                                onEvent(DrillEvent.OnBack)
                            }},
                            text = stringResource(id = smk.smartkeeda.ui.R.string.go_back),
                            shape = CircleShape,
                        )
                    }
                } else {
                    // This is the same retryable status view as the non-"No Question Found" branch
                    // below.
                    StatusContent(
                        modifier = Modifier.fillMaxSize(),
                        error = it.error,
                        extraMessage = it.message,
                        onRetryClick = remember(onEvent) {{
                            onEvent(DrillEvent.LoadMainDrillData)
                        }}
                    )
                }
            } else {
                StatusContent(
                    modifier = Modifier.fillMaxSize(),
                    error = it.error,
                    extraMessage = it.message,
                    onRetryClick = remember(onEvent) {{
                        onEvent(DrillEvent.LoadMainDrillData)
                    }}
                )
            }
        },
        successContent = {
            MainUi(
                uiState = uiState,
                oneOffEvent = oneOffEvent,
                onEvent = remember(uiState, onEvent) {{ event: DrillEvent ->
                    if (event == DrillEvent.OnBack) {
                        onBackPress(uiState, pauseDialog, exitDialog, onEvent)
                    } else {
                        onEvent(event)
                    }
                }}
            )
        }
    )
}

/**
 * Sends OnBack straight to the caller without opening any prompt.
 */
private fun navigateUp(onEvent: (DrillEvent) -> Unit) {
    onEvent(DrillEvent.OnBack)
}


/**
 * Decides what back does. If loading failed, it leaves at once. If the pause dialog is already
 * open, it does nothing. During a reattempt, it opens the exit prompt without pausing. Otherwise
 * it opens the pause prompt and sends PauseQuiz in the same press.
 */
private fun onBackPress(
    uiState: DrillUiState,
    pauseDialog: MutableState<Boolean>,
    exitDialog: MutableState<Boolean>,
    onEvent: (DrillEvent) -> Unit
) {
    // With no loaded quiz there is nothing to pause, so a failure exits directly.
    if (uiState.mainStatus is Status.Failure) {
        navigateUp(onEvent)
        return
    }

    // This guard stops repeated back presses from sending PauseQuiz more than once while the
    // prompt is open.
    if (!pauseDialog.value) {
        if (uiState.isReattempt) {
            exitDialog.value = true
        } else {
            pauseDialog.value = true
            onEvent(DrillEvent.PauseQuiz())
        }
    }
}

@Composable
private fun MainUi(
    uiState: DrillUiState,
    oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    // systemBarsPadding keeps both sections clear of the status and navigation bars.
    val modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding()
    // The animation runs whenever currentSection changes. Each section's content is built only
    // while that section is the target or is animating out.
    AnimatedContent(
        targetState = uiState.currentSection,
        modifier = modifier,
        transitionSpec = {
            enterAnim() togetherWith exitAnim()
        },
        label = ""
    ) { section ->
        when (section) {
            is DrillSection.Vocab -> VocabReadingLayout(
                uiState.currentTest.vocab,
                language = if (uiState.isEnglishLanguage) AvailableLanguage.English else AvailableLanguage.Hindi,
                isMockDrill = true,
                isSubmitted = uiState.isAllCorrect,
                isSmartPointsOnly = uiState.isSmartPointsOnly,
                isNews = uiState.isNewsOnly,
                onEvent = onEvent,
            )

            is DrillSection.VocabQuiz -> VocabularyQuizScreen(
                uiState = uiState,
                event = oneOffEvent,
                onEvent = onEvent
            )

            else -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Shown for any section that is neither Vocab nor VocabQuiz.
                CircularProgressIndicator()
            }
        }
    }
}

@Preview
@Composable
private fun CaQuizScreenPreview() {
    // The preview renders only an empty theme, because the screen needs a DrillUiState and an
    // event flow to show anything.
    SmartReadTheme {
    }
}
