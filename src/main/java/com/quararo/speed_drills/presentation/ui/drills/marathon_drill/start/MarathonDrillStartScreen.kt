/*
 * Shows the start screen for a marathon drill, with its title, time limit and selected chapters,
 * and a button that starts, resumes or upgrades. MarathonStartScreen connects MarathonViewModel to
 * navigation. It seeds the view model from the navigation args, navigates when the view model
 * emits a one-off event, and handles the navigation events itself while passing every other
 * MarathonEvent to the view model. MainContent only reads a MarathonDrillStartUiState and reports
 * user actions through its callback. Its only state is two local flags, one for the how-to dialog
 * and one for the language sheet. The main button either asks for the buy-plan flow or opens the
 * language sheet, and that sheet's continue action emits OnMarathonStart.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Text as ComposeText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.foundation.Image

import com.quararo.speed_drills.R
import com.quararo.speed_drills.data.repository.demoChapterList
import com.quararo.speed_drills.presentation.component.HowToPlayDialog
import com.quararo.speed_drills.presentation.component.LanguageSelectionSheet
import com.quararo.speed_drills.presentation.component.QuizNoteUi
import com.quararo.speed_drills.presentation.component.closeAndPerformSheet
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.theme.smallButtonHeight
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonChapterOneOffEvent
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.QuizArgs
import com.quararo.speed_drills.presentation.viewModel.MarathonViewModel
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
import smk.smartkeeda.ui.theme.gradientBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.goldenGradientLight
import smk.smartkeeda.ui.theme.quizCardGradientColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Stateful entry point. It owns the view model and navigation and hands a plain state object and
 * an event callback down to MainContent.
 */
@Composable
fun MarathonStartScreen(
    appState: SpeedDrillsAppState,
    viewModel: MarathonViewModel,
    args: MarathonDrillStartArgs,
) {
    // The lambdas below read state.value when they run, so navigation uses the language that is
    // selected at the moment the event arrives.
    val state = viewModel.infoUiState.collectAsState()
    // Load the quiz info from the arguments only once, while nothing has been loaded yet
    LaunchedEffect(Unit) {
        if (state.value.status == Status.Idle) {
            viewModel.updateQuizInfoFromArgs(args)
        }
    }
    viewModel.oneOffEventFlow.ObserveAsEvents { event ->
        when (event) {
            is MarathonChapterOneOffEvent.MoveToQuizScreen -> {
                // The quiz id comes from the event and the language from the current UI state. The
                // chapter list is taken from the original args, not from the view model state.
                appState.navigate(
                    Screens.SDMarathonQuizScreen.getRoute(
                        QuizArgs(
                            event.quizId,
                            state.value.isEngLang,
                            args.chapterSelected
                        )
                    )
                ) {
                    // Pops the back stack up to and including the SDMarathonQuizStart route.
                    // Pressing back from the quiz then skips this start screen.
                    popUpTo(Screens.SDMarathonQuizStart.routeModel()) {
                        inclusive = true
                    }
                }
            }

            // This event needs no action on this screen, so it is ignored here.
            MarathonChapterOneOffEvent.MoveToQuizInfoScreen -> {}
        }
    }

    // Shows a dialog according to the current status, so loading or error feedback appears over
    // the content.
    GeneralStatusDialog(status = state.value.status)
    // Only NavigateUp and NavigateToBuyPlan are handled here, because they need appState. Every
    // other event, such as ToggleLanguage or OnMarathonStart, goes to viewModel.addQuizEvent.
    MainContent(state.value) { event ->
        when (event) {
            is MarathonEvent.NavigateUp -> appState.navigateUp()
            MarathonEvent.NavigateToBuyPlan -> appState.mainChannel.navigateToBuyPlan()

            else -> viewModel.addQuizEvent(event)
        }
    }
}

/**
 * Fixed sample state for the preview. It has a Success status, so the main button is enabled, a
 * timeLimit of 60000L and the first four demo chapters.
 */
val demoUiState = MarathonDrillStartUiState(
    status = Status.Success,
    timeLimit = 60000L,
    chapterSelected = demoChapterList.take(4)
)

/**
 * Draws the screen from uiState alone and reports user actions through the event callback. This
 * lets the preview run it with demo data and a no-op callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainContent(
    uiState: MarathonDrillStartUiState,
    event: (MarathonEvent) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Both flags are passed as MutableState objects to the dialog and the sheet, so those
    // components can reset them when they close.
    var disclaimerDialog = remember { mutableStateOf(false) }
    var languageSheetStatus = remember { mutableStateOf(false) }

    // Keyed on shouldPromptHowTo, so it runs again whenever that value changes. It only ever opens
    // the dialog and leaves closing it to HowToPlayDialog.
    LaunchedEffect(uiState.shouldPromptHowTo) {
        if (uiState.shouldPromptHowTo) disclaimerDialog.value = true
    }

    HowToPlayDialog(dialogState = disclaimerDialog, description = R.string.marathon_how_this_work)
    // The sheet opens when the main button sets languageSheetStatus to true, unless an upgrade is
    // pending.
    BottomSheetLayout(openBottomSheet = languageSheetStatus, showDragHandler = false) {
        // Each language choice is sent straight up as ToggleLanguage. The sheet shows
        // uiState.isEngLang, so the checked option follows the view model state.
        LanguageSelectionSheet(isEnglish = uiState.isEngLang, onSelection = {
            event(MarathonEvent.ToggleLanguage(it))
        }, onContinueClick = {
            closeAndPerformSheet(scope, languageSheetStatus) {
                event(MarathonEvent.OnMarathonStart)
            }
        })
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(gradientBackgroundColor))
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GeneralTopBar(
            onBack = { event(MarathonEvent.NavigateUp) },
            actions = {
                AppShimmerItem(
                    modifier = Modifier.height(32.dp),
                    MaterialTheme.shapes.large,
                    colorShimmerTransparentShades
                ) {
                    DrillFilledButton(
                        text = stringResource(id = R.string.how_this_work),
                        height = smallButtonHeight,
                        textStyle = MaterialTheme.typography.body1,
                        contentPadding = PaddingValues(horizontal = halfGeneralPadding),
                        onClick = { disclaimerDialog.value = true }
                    )
                }
            }
        )

        // weight(1f) gives the middle section all remaining height, which keeps the note and the
        // main button at the bottom of the screen.
        MidContent(modifier = Modifier.weight(1f), state = uiState)
        QuizNoteUi()
        // The label is chosen in this order: showUpgradePlan wins first, then isNewQuiz picks
        // "Start" over "Resume". For example, with showUpgradePlan=false and isNewQuiz=false the
        // label is "Resume".
        DrillFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(generalPadding),
            text = if (uiState.showUpgradePlan) stringResource(id = R.string.upgrade_now) else if (uiState.isNewQuiz) "Start" else "Resume",
            enabled = uiState.status is Status.Success,
            onClick = {
                if (uiState.showUpgradePlan) event(MarathonEvent.NavigateToBuyPlan)
                else languageSheetStatus.value = true
            }
        )
    }
}

/**
 * Centres the title, the illustration, the time badge and the chapter card vertically in the space
 * that MainContent gives it.
 */
@Composable
private fun MidContent(
    modifier: Modifier,
    state: MarathonDrillStartUiState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Marathon Drill",
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1.copy(
                fontSize = 28.sp
            )
        )

        Image(
            painter = painterResource(id = R.drawable.vec_marathon_drill),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = generalPadding)
                .size(200.dp),
        )

        Spacer(modifier = Modifier.height(quarterGeneralPadding))
        // The padding before the border adds space outside the badge, and the padding after it
        // adds space inside. RoundedCornerShape(50) rounds each corner by 50 percent, which gives
        // a pill shape.
        Box(
            Modifier
                .padding(bottom = generalPadding)
                .border(2.dp, Brush.horizontalGradient(goldenGradientLight), RoundedCornerShape(50))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The time text comes from state.displayTime(), and " Drill" is added to it.
            Text(
                text = state.displayTime() + " Drill",
                modifier = Modifier,
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3.copy(
                    fontWeight = FontWeight.ExtraBold
                )
            )
        }


        // The gradient background is drawn after the horizontal padding but before the vertical
        // one. The card is therefore inset from the screen edges, and its contents get vertical
        // padding inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding)
                .background(
                    brush = Brush.horizontalGradient(quizCardGradientColor),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = generalPadding), contentAlignment = Alignment.TopStart
            ) {
                ComposeText(
                    text = "Selected Chapters :",
                    style = MaterialTheme.typography.h2
                )
            }
            // Shows one title per selected chapter. An empty list leaves only the heading in the
            // card.
            state.chapterSelected.forEach { item ->
                ComposeText(
                    text = item.title,
                    modifier = Modifier.padding(horizontal = generalPadding),
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.h5
                )
            }
        }

    }
}

/**
 * Renders MainContent with demoUiState inside the app theme. No view model or navigation is
 * needed.
 */
@FontScalePreviews
@Composable
private fun SoloQuizWindowPreview() {
    SpeedDrillsTheme {
        MainContent(uiState = demoUiState, event = {})
    }
}
