/*
 * Builds the start screen for a solo drill, which shows the category, chapter and question count,
 * then starts, resumes or upsells the quiz. SoloStartScreen connects SoloViewModel to the
 * stateless MainContent. It reads infoUiState as Compose state and routes each SoloDrillStartEvent
 * either to SpeedDrillsAppState for navigation or to the view model. It also listens for the
 * one-off NavigateToQuizScreen event and uses it to open the quiz. MainContent keeps two local
 * flags, one for the how-to dialog and one for the language sheet, and only raises events through
 * onEvent, so the preview can render it with a fixed state.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.start

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quararo.speed_drills.R
import com.quararo.speed_drills.presentation.component.HowToPlayDialog
import com.quararo.speed_drills.presentation.component.LanguageSelectionSheet
import com.quararo.speed_drills.presentation.component.QuizNoteUi
import com.quararo.speed_drills.presentation.component.closeAndPerformSheet
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.theme.smallButtonHeight
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.QuizArgs
import com.quararo.speed_drills.presentation.viewModel.SoloViewModel
import com.valrobex.material3ui.BottomSheetLayout

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.colorShimmerTransparentShades
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.goldenGradientLight
import smk.smartkeeda.ui.theme.gradientBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Fixed Success state for the preview at the bottom, so MainContent renders with its button
 * enabled and no view model.
 */
internal val demoUiState = SoloDrillStartUiState(
    status = Status.Success,
    category = "Quantitative Aptitude",
    chapter = "Basic Probability",
    noOfQues = 5,
    marks = 5
)

@Composable
fun SoloStartScreen(
    appState: SpeedDrillsAppState,
    viewModel: SoloViewModel,
    args: SoloDrillStartArgs
) {
    // Each new infoUiState value recomposes the screen, and the navigation lambda below reads the
    // latest isEngLang and category.
    val uiState by viewModel.infoUiState.collectAsState()

    // Runs once, on first composition. The Idle check loads args only into a fresh state, so a
    // view model that already holds loaded info is not reset.
    LaunchedEffect(key1 = Unit) {
        if (uiState.status == Status.Idle) {
            viewModel.updateQuizInfoWithArgs(args)
        }
    }

    ObserveAsEvents(flow = viewModel.quizInfoOneOffEvent) { event ->
        when (event) {
            is SoloDrillStartOneOffEvents.NavigateToQuizScreen -> {
                // The quiz gets only args.chapter as its chapter list. Language and category come
                // from the UI state as it stands when the event arrives.
                appState.navigate(
                    route = Screens.SDSoloQuiz.getRoute(
                        QuizArgs(
                            quizId = event.quizId,
                            isEngLang = uiState.isEngLang,
                            chapters = listOf(args.chapter),
                            category = uiState.category
                        )
                    )
                ) {
                    // With inclusive set, the start screen is removed along with everything above
                    // it, so Back from the quiz skips this screen.
                    popUpTo(Screens.SDSoloQuizStart.routeModel()) {
                        inclusive = true
                    }
                }
            }
        }
    }

    GeneralStatusDialog(status = uiState.status)

    // Only the two navigation events are handled here through appState. Every other event, such as
    // ToggleLanguage or StartQuiz, goes to viewModel.onQuizInfoEvent.
    val onEvent: (SoloDrillStartEvent) -> Unit = { event ->
        when (event) {
            is SoloDrillStartEvent.NavigateUp -> {
                appState.navigateUp()
            }

            SoloDrillStartEvent.NavigateToBuyPlan -> {
                appState.mainChannel.navigateToBuyPlan()
            }

            else -> {
                viewModel.onQuizInfoEvent(event)
            }
        }
    }

    MainContent(
        uiState = uiState,
        onEvent = onEvent
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MainContent(
    uiState: SoloDrillStartUiState,
    onEvent: (SoloDrillStartEvent) -> Unit,
) {
    // Local flags that survive recomposition but not the composable leaving the tree. Both the
    // how-to button and shouldPromptHowTo set disclaimerDialog.
    val disclaimerDialog = remember { mutableStateOf(false) }
    val languageSheetStatus = remember { mutableStateOf(false) }

    // Scope passed to closeAndPerformSheet, because the sheet is handled from a click callback and
    // not from inside a composition.
    val scope = rememberCoroutineScope()

    // Re-keys on the flag, so the dialog opens each time shouldPromptHowTo turns true. A change to
    // false never closes a dialog that is already open.
    LaunchedEffect(key1 = uiState.shouldPromptHowTo) {
        if (uiState.shouldPromptHowTo) disclaimerDialog.value = true
    }

    HowToPlayDialog(
        dialogState = disclaimerDialog,
        description = R.string.solo_how_this_work
    )

    BottomSheetLayout(
        openBottomSheet = languageSheetStatus
    ) {
        // Picking a language only dispatches ToggleLanguage. The quiz starts only through
        // Continue, which passes the StartQuiz dispatch as the action to closeAndPerformSheet.
        LanguageSelectionSheet(
            isEnglish = uiState.isEngLang,
            onSelection = {
                onEvent(SoloDrillStartEvent.ToggleLanguage(it))
            },
            onContinueClick = {
                closeAndPerformSheet(scope, languageSheetStatus) {
                    onEvent(SoloDrillStartEvent.StartQuiz)
                }
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(gradientBackgroundColor))
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        GeneralTopBar(
            onBack = { onEvent(SoloDrillStartEvent.NavigateUp) }
        ) {
            AppShimmerItem(
                modifier = Modifier.height(32.dp),
                shape = MaterialTheme.shapes.large,
                colorShimmerTransparentShades
            ) {
                DrillFilledButton(text = stringResource(id = R.string.how_this_work),
                    height = smallButtonHeight,
                    textStyle = MaterialTheme.typography.body1,
                    contentPadding = PaddingValues(horizontal = halfGeneralPadding),
                    onClick = { disclaimerDialog.value = true }
                )
            }
        }
        // The weight makes the middle section take all height left after the top bar, the note and
        // the button, which keeps them at the screen edges.
        MidContent(
            modifier = Modifier.weight(1f),
            state = uiState
        )

        QuizNoteUi()

        // The button is disabled until status is Success. The upgrade check wins over everything
        // else: with showUpgradePlan and isNewQuiz both true, the label is the upgrade string and
        // a click goes to the buy-plan flow.
        DrillFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(generalPadding),
            enabled = uiState.status is Status.Success,
            textStyle = MaterialTheme.typography.button.copy(fontSize = 19.sp),
            text = if (uiState.showUpgradePlan) stringResource(id = R.string.upgrade_now)
            else if (uiState.isNewQuiz) "Start" else "Resume",
            onClick = {
                if (uiState.showUpgradePlan) {
                    onEvent(SoloDrillStartEvent.NavigateToBuyPlan)
                } else if (uiState.category.contains("English")) {
                    onEvent(SoloDrillStartEvent.StartQuiz)
                } else languageSheetStatus.value = true
            }
        )
    }
}

@Composable
private fun MidContent(
    modifier: Modifier,
    state: SoloDrillStartUiState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.category.replace(" ", "\n"),
            style = MaterialTheme.typography.h1,
            fontSize = 28.sp,
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(id = R.drawable.vec_solo_drill),
            contentDescription = null,
            modifier = Modifier.size(260.dp)
        )
        // The first padding sits outside the border and the last sits inside it.
        // RoundedCornerShape(50) is 50 percent, which gives the chapter label a pill outline.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(bottom = generalPadding)
                .border(
                    width = 2.dp,
                    brush = Brush.horizontalGradient(goldenGradientLight),
                    shape = RoundedCornerShape(50)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(
                text = state.chapter,
                style = MaterialTheme.typography.h2.copy(
                    fontSize = 20.sp,
                    letterSpacing = 1.8.sp
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = quarterGeneralPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Both cards take their values from the state's display helpers, so the cards
            // themselves do no formatting.
            OptionCard(
                textOne = "Total Questions",
                textTwo = state.displayNoOfQues()
            )
            OptionCard(
                textOne = "Total Marks",
                textTwo = state.displayNoOfQues()
            )
        }
    }
}

@Composable
fun OptionCard(
    textOne: String,
    textTwo: String
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Text(
            text = textOne,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        Text(
            text = textTwo,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
    }
}

@FontScalePreviews
@Composable
private fun SoloQuizWindowPreview() {
    SpeedDrillsTheme {
        // The onEvent lambda is empty, so clicks in the preview do nothing and no navigation or
        // view model is needed.
        MainContent(demoUiState) {
        }
    }
}
