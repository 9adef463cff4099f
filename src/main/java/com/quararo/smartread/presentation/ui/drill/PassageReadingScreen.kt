/*
 * Renders the reading phase of a drill: a top bar with a back button, title, logo and running
 * timer, then a scrollable card with the passage's HTML summary, then a button that leads to the
 * questions. Pressing that button pauses the quiz and opens a start dialog. Starting from that
 * dialog completes the Passage section, and dismissing it resumes the quiz. A QuizTimeOut one-off
 * event opens a time-out dialog instead, and confirming it also completes the Passage section.
 * Dialog visibility is kept in local remembered state, while every quiz state change goes out
 * through onEvent.
 */
package com.quararo.smartread.presentation.ui.drill

import smk.smartkeeda.ui.debug.ThemePreviews
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quararo.smartread.presentation.component.DrillTimeOutDialog
import com.quararo.smartread.presentation.component.PassageQuizStartDialog

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
fun PassageReadingScreen(
    uiState: DrillUiState,
    oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    val scrollState = rememberScrollState()

    // Both dialog flags are remembered locally rather than held in DrillUiState, so they survive
    // recomposition but reset if this screen leaves the composition.
    val passageStartDialogState = remember { mutableStateOf(false) }
    val timeOutDialogState = remember { mutableStateOf(false) }


    // Only QuizTimeOut is acted on, and any other one-off event from the flow is ignored here;
    // this handler only ever sets the time-out flag to true.
    ObserveAsEvents(oneOffEvent) {
        if (it == DrillMainOneOffEvent.QuizTimeOut) {
            timeOutDialogState.value = true
        }
    }

    // Confirming sends the same OnCompletedSection(Passage) event as starting from the start
    // dialog, so a time-out and a manual move lead to the same section change.
    DrillTimeOutDialog(timeOutDialogState, "Read Time is Over, Move To Questions!") {
        onEvent(DrillEvent.OnCompletedSection(DrillSection.Passage))
    }

    // Start Dialog
    PassageQuizStartDialog(
        state = passageStartDialogState,
        isNewQuizLayout = uiState.isNewFormat,
        onCancel = { onEvent(DrillEvent.ResumeQuiz()) },
        onConfirmation = { onEvent(DrillEvent.OnCompletedSection(DrillSection.Passage)) }
    )

    Column {
        TopBar(
            state = uiState,
            onEvent = onEvent
        )

        // weight(1F) gives the card whatever height the top bar and the button leave, so the
        // button stays at the bottom while only the passage scrolls.
        Card(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .padding(bottom = halfGeneralPadding)
                .weight(1F), border = BorderStroke(1.dp, cardBorderColor)
        ) {
            Column(
                modifier = Modifier.padding(vertical = halfGeneralPadding)
                    .verticalScroll(scrollState)
                    .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding)
            ) {
                // The non-null assertion requires currentTest to carry a passage whenever this
                // screen is shown; a null passage throws during composition.
                val passage = uiState.currentTest.passage!!

                ParseHtml(
                    data = passage.summary
                )
            }
        }

        DrillFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
            text = "Move To Questions",
            onClick = {
                onEvent(DrillEvent.PauseQuiz())
                passageStartDialogState.value = true
            },
        )
    }
}

@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    state: DrillUiState,
    onEvent: (DrillEvent) -> Unit
) {
    val timerTextColor = MaterialTheme.colors.onBackground
    val smartReadTypography = MaterialTheme.typography
    // collectAsState starts from 0L, so the formatted zero time shows until timeFlow first emits,
    // and each emission recomposes TopBar with a new string.
    val timerText = Utils.longFormatTime(state.timeFlow.collectAsState(0L).value)

    Column(
        modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Title
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding)
        ) {
            IconButton(onClick = { onEvent(DrillEvent.OnBack) }, Modifier.align(Alignment.CenterStart)) {
                Icon(
                    Icons.AutoMirrored.Default.KeyboardArrowLeft,
                    null,
                    Modifier.align(Alignment.CenterStart)
                )
            }
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "Passage",
                style = MaterialTheme.typography.h1
            )
            Icon(
                painterResource(R.drawable.ic_app_logo),
                null,
                modifier = Modifier
                    .padding(end = halfGeneralPadding)
                    .align(Alignment.CenterEnd)
                    .size(24.dp),
                tint = Color.Unspecified
            )
        }

        // Timer
        IconTextButton(
            modifier = Modifier,
            spacing = 4.dp,
            leadingIcon = if (state.pauseDialogState) R.drawable.ic_play else R.drawable.ic_paused,
            text = timerText,
            iconSize = 18.dp,
            textStyle = smartReadTypography.h4.copy(letterSpacing = 0.7.sp),
            iconColor = Color.Unspecified,
            textColor = timerTextColor
        ) {
            // Unlike the move button, which relies on the default argument, the timer button
            // passes value = true explicitly.
            onEvent(DrillEvent.PauseQuiz(updateDialogState = true))
        }

        Spacer(Modifier.height(quarterGeneralPadding))
        Divider(color = dividerColor)
        Spacer(Modifier.height(halfGeneralPadding))
    }
}

@ThemePreviews
@Composable
private fun PassageScreenPreview() {
    // The preview wraps nothing in the theme, so it renders no screen content.
    SmartReadTheme {

    }
}
