/*
 * Shows the start page of a grammar drill and sends the user on to the right quiz.
 * GrammarStartScreenRoot collects the view model's start state and listens for one-off events.
 * When a NavigateToQuiz event arrives, it picks a rapid-fire, mastery or regular quiz route from
 * the screen arguments. The stateless GrammarStartScreen shows a status dialog over numbered
 * instructions and a Continue button. Pressing Continue sends PrepareTest, which calls
 * prepareMainDrill with the same arguments.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState

import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun GrammarStartScreenRoot(
    appState: SmartReadAppState,
    viewModel: GrammarViewModel,
    args: GrammarStartScreenArgs
) {
    // Collected with lifecycle awareness, so the screen recomposes whenever startUiState changes.
    val state = viewModel.startUiState.collectAsStateWithLifecycle()
    // Navigation comes from a separate event flow instead of startUiState, so each emitted event
    // is handled as a single action rather than read back from state.
    viewModel.oneOffStartEventFlow.ObserveAsEvents { event ->
        when (event) {
            is GrammarStartOneOffEvent.NavigateToQuiz -> {
                // Branches are tested in order, so if both isRapidFire and isSmartReadMastery are
                // true, the rapid route wins; with neither set, the regular quiz route is used.
                when {
                    args.isRapidFire-> {
                        appState.navigate(Screen.SRGrammarRapid.getRoute(event.args)) {
                            // Removing the start screen inclusively takes it off the back stack,
                            // so pressing back from the quiz skips this page.
                            popUpTo(Screen.SRGrammarStart.routeModel()) { inclusive = true }
                        }
                    }

                    args.isSmartReadMastery-> {
                        appState.navigate(Screen.SRGrammarMastery.getRoute(event.args)) {
                            popUpTo(Screen.SRGrammarStart.routeModel()) { inclusive = true }
                        }
                    }

                    else->{
                        appState.navigate(Screen.SRGrammarQuiz.getRoute(event.args)) {
                            popUpTo(Screen.SRGrammarStart.routeModel()) { inclusive = true }
                        }
                    }
                }
            }
        }
    }
    // Only the rapid-fire flag is passed down, and it only selects the instruction text; mastery
    // runs show the regular grammar instructions.
    GrammarStartScreen(state.value, rapidFire = args.isRapidFire) { event ->
        when (event) {
            GrammarStartUiEvent.NavigateUp -> appState.navigateUp()

            // The full screen arguments go to the view model, which decides what drill to prepare.
            GrammarStartUiEvent.PrepareTest -> viewModel.prepareMainDrill(args)
        }
    }
}

@Composable
internal fun GrammarStartScreen(
    state: GrammarStartUiState,
    rapidFire: Boolean,
    onEvent: (GrammarStartUiEvent) -> Unit
) {
    // The dialog is driven entirely by state.status and is composed before the main content.
    GeneralStatusDialog(state.status)
    // Continue always maps to PrepareTest; no control on this page sends NavigateUp.
    MainUi(rapidFire) {
        onEvent(GrammarStartUiEvent.PrepareTest)
    }
}

@Composable
private fun MainUi(rapidFire: Boolean, onContinue: () -> Unit) {
    // The Box lets the button sit on top of the scrolling column, aligned to the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        MidContent(rapidFire = rapidFire)
        DrillFilledButton(
            Modifier
                .fillMaxWidth()
                .padding(halfGeneralPadding)
                .align(Alignment.BottomCenter),
            text = "Continue",
            onClick = onContinue
        )
    }
}

@Composable
private fun MidContent(modifier: Modifier = Modifier, rapidFire: Boolean) {
    val state = rememberScrollState()
    // Computed on first composition only, because rapidFire is not passed as a key to remember.
    val (titleId, instructionIds) = remember {
        if (rapidFire) {
            // Rapid mode lists three instructions; the grammar branch lists four.
            R.string.rapid_instructions_title to listOf(
                R.string.rapid_instructions_1,
                R.string.rapid_instructions_2,
                R.string.rapid_instructions_3
            )
        } else {
            R.string.grammar_instructions_title to listOf(
                R.string.grammar_instructions_1,
                R.string.grammar_instructions_2,
                R.string.grammar_instructions_3,
                R.string.grammar_instructions_4
            )
        }
    }
    // The bottom padding of topBarHeight leaves space after the last instruction in the area where
    // the button is drawn.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state)
            .padding(top = topBarHeight, bottom = topBarHeight)
            .padding(horizontal = halfGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(titleId),
            style = MaterialTheme.typography.h1
        )

        Spacer(Modifier.height(generalPadding))

        // Each instruction is numbered from its index, so index 0 shows "1. " followed by the
        // string.
        instructionIds.forEachIndexed { index, id ->
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = generalPadding),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "${index + 1}. ",
                    style = MaterialTheme.typography.h4
                )
                Text(
                    text = stringResource(id),
                    style = MaterialTheme.typography.h5
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xffffffff)
private fun MainScreenPreview() {
    // The preview wraps nothing in SmartReadTheme, so it renders an empty themed surface.
    SmartReadTheme {
    }
}
