/*
 * Hosts the revision quiz for this section on top of the shared vocabulary revision view model and
 * screen. State flows from the view model's uiState into the dialogs and the inner screen, and
 * user actions go back to the view model as events. The system back button and the inner screen's
 * OnBackPress both go through onBackPress, which opens either an exit dialog or a pause dialog.
 * The one-off event stream drives navigation home or to the result screen, which gets the test id
 * from args and the type from the current state.
 */
package com.quararo.smartread.presentation.ui.caPro

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevArgs
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevEvent
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevOneOffEvent
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionScreen
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionUiState
import com.quararo.smartread.presentation.refactoredUi.revision.vocab.VocabRevisionViewModel

import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents

@Composable
fun CaRevisionScreen(
    viewModel: VocabRevisionViewModel,
    args: VocabRevArgs,
    navigateUp: () -> Unit,
    moveToResult: (String, String) -> Unit,
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // This flag is shared with onBackPress, and while it is true further back presses do nothing,
    // so PauseQuiz is not sent twice.
    val pauseDialogShown = remember { mutableStateOf(false) }

    val exitDialogShown = remember { mutableStateOf(false) }

    BackHandler {
        // While the quiz is still loading there is nothing to pause, so back leaves at once
        // without showing a dialog.
        if (uiState.value.status is Status.Loading) {
            navigateUp()
        } else {
            onBackPress(
                pauseDialogShown = pauseDialogShown,
                exitDialogShown = exitDialogShown,
                viewModel = viewModel,
                uiState = uiState
            )
        }
    }

    ObserveAsEvents(viewModel.oneOffEvent) {
        when (it) {
            VocabRevOneOffEvent.MoveToHome -> navigateUp()
            is VocabRevOneOffEvent.MoveToResult -> {
                // The type comes from the state at the moment the event arrives, not from when the
                // screen opened.
                moveToResult(args.testId, uiState.value.type)
            }
            else -> {}
        }
    }

    // Cancel resumes the quiz paused by onBackPress, and confirm submits when every answer is
    // correct or otherwise saves the test as paused.
    GeneralConfirmationDialog(
        dialogState = pauseDialogShown,
        description = if (uiState.value.isAllCorrect()) "You have completed this test, do you want to submit?"
        else stringResource(id = R.string.this_test_will_be_pause),
        onCancelClick = {
            viewModel.onEvent(VocabRevEvent.ResumeQuiz)
        },
        onConfirmation = {
            if (uiState.value.isAllCorrect()) {
                viewModel.onEvent(VocabRevEvent.SubmitTest(VocabRevisionStatus.Submit))
            } else {
                viewModel.onEvent(VocabRevEvent.SubmitTest(VocabRevisionStatus.Pause))
            }
        }
    )

    GeneralConfirmationDialog(
        dialogState = exitDialogShown,
        description = stringResource(id = R.string.are_you_sure_you_want_to_exit),
        onConfirmation = { navigateUp() }
    )

    // This runs once when the screen enters composition, and the Idle check loads the drill only
    // if the view model has not started yet.
    LaunchedEffect(Unit) {
        if (uiState.value.status == Status.Idle) {
            viewModel.onEvent(VocabRevEvent.LoadDrill(args))
        }
    }

    // Dismissing the status dialog sends SubmitTest again with the stored submitStatus, and when
    // that is null dismissing sends nothing.
    GeneralStatusDialog(status = uiState.value.dialogStatus,
        onDismiss = {
            uiState.value.submitStatus?.let { status -> viewModel.onEvent(VocabRevEvent.SubmitTest(status)) }
        }
    )

    VocabRevisionScreen(
        uiState = uiState.value,
        event = viewModel.oneOffEvent
    ) {
        when (it) {
            VocabRevEvent.OnBackPress -> {
                onBackPress(
                    pauseDialogShown = pauseDialogShown,
                    exitDialogShown = exitDialogShown,
                    viewModel = viewModel,
                    uiState = uiState
                )
            }

            VocabRevEvent.MoveToHome -> {
                navigateUp()
            }

            else -> viewModel.onEvent(it)
        }
    }
}

/**
 * A reattempt gets a plain exit prompt and is never paused, while a first attempt pauses the quiz
 * and shows the pause dialog. Nothing happens while the pause dialog is already open.
 */
private fun onBackPress(
    pauseDialogShown: MutableState<Boolean>,
    exitDialogShown: MutableState<Boolean>,
    viewModel: VocabRevisionViewModel,
    uiState: State<VocabRevisionUiState>
) {
    if (!pauseDialogShown.value) {
        if (uiState.value.isReattempt) {
            exitDialogShown.value = true
        } else {
            pauseDialogShown.value = true
            viewModel.onEvent(VocabRevEvent.PauseQuiz)
        }
    }
}
