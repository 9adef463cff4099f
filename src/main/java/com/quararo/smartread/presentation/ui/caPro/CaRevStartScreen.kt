/*
 * Shows the start page of a current-affairs drill: a fixed list of instructions, a Continue button
 * and a language-choice bottom sheet. Pressing Continue only opens the sheet. The sheet's own
 * continue action closes it and sends NavigateToRevision through the event callback. One-off
 * events from the flow are mapped onto UI events and go out through that same callback. uiState
 * drives only the status dialog and the language shown as selected. Sheet visibility lives in one
 * remembered boolean: MainUi sets it to true and the sheet's continue action sets it to false.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quararo.smartread.presentation.ui.caPro

import androidx.compose.foundation.background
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.quararo.smartread.presentation.component.LanguageSelectionSheet
import com.valrobex.material3ui.BottomSheetLayout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.debug.DevicePreviews
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun CaRevStartScreen(
    uiState: CaStartUiState,
    oneOffEvent: Flow<CaOneOffEvent>,
    event: (CaUiEvent) -> Unit
) {
    // Sheet visibility is kept locally in this composition, not in uiState.
    val bottomSheetState = remember { mutableStateOf(false) }
    GeneralStatusDialog(
        status = uiState.status
    )
    // Keyed on event, so the mapping lambda is rebuilt only when the callback changes. Each
    // one-off event becomes the matching CaUiEvent, with the quiz arguments passed through
    // unchanged. Navigation therefore always reaches the caller as an ordinary UI event.
    val onEvent = remember(event) {
        { oneOff: CaOneOffEvent ->
            when (oneOff) {
                is CaOneOffEvent.NavigateToQuiz -> event(CaUiEvent.NavigateToQuiz(oneOff.args))
                is CaOneOffEvent.NavigateToRevision -> event(CaUiEvent.NavigateToRevision)
            }
        }
    }
    ObserveAsEvents(oneOffEvent, onEvent)
    // The layout receives the state object rather than its value, so both continue actions act on
    // the same flag. Language is stored as isEnglish but the sheet works in isHindi. It is shown
    // as !isEnglish, and the selection is negated back. For example, choosing Hindi (true) sends
    // ToggleLanguage(false).
    BottomSheetLayout(
        openBottomSheet = bottomSheetState,
        content = {
            LanguageSelectionSheet(
                onSelection = {
                    // onSelection gives the new isHindi value.
                    event(CaUiEvent.ToggleLanguage(!it))
                },
                isHindi = !uiState.isEnglish,
                onContinueClick = {
                    bottomSheetState.value = false
                    event(CaUiEvent.NavigateToRevision)
                },
            )
        }
    )
    // MainUi comes after the sheet. Its Continue button never navigates; it only opens the sheet
    // so a language is chosen first.
    MainUi(
        onContinue = {
            bottomSheetState.value = true
        }
    )
}

@Composable
private fun MainUi(
    onContinue: () -> Unit,
) {
    // The Box stacks its children. The top bar and the bottom-aligned button sit over the
    // scrolling content rather than pushing it aside.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        GeneralTopBar()
        MidContent()
        DrillFilledButton(
            text = "Continue",
            modifier = Modifier
                .fillMaxWidth()
                .padding(halfGeneralPadding)
                .align(Alignment.BottomCenter),
            onClick = onContinue,
        )
    }
}

@Composable
private fun MidContent(
    modifier: Modifier = Modifier,
) {
    // topBarHeight is reserved at both ends. The first heading clears the overlaid top bar, and
    // the end of the list can scroll clear of the bottom area where the button sits.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = topBarHeight, bottom = topBarHeight)
            .padding(horizontal = halfGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "CA MockDrill Pro: Master Your Current Affairs:",
            style = MaterialTheme.typography.h1,
        )
        Spacer(modifier = Modifier.height(generalPadding))
        // The count must match the branches below. Raising it without adding a text reaches else
        // and throws NotImplementedError during composition.
        repeat(4) {
            val text = when (it) {
                0 -> "Carefully read the news presented in the flashcards."
                1 -> "Attempt the questions based on the news provided in the flashcards."
                2 -> "If you answer a question incorrectly, it will reappear on your screen until you get it right."
                3 -> "Questions you answer incorrectly or take longer to answer will be asked again in the Weekly Revision Quiz and Monthly Combo Quiz."
                else -> throw NotImplementedError()
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = generalPadding),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.Top
            ) {
                // Numbering is the index plus one, so index 0 shows "1." and index 3 shows "4.".
                Text(
                    text = "${it + 1}.",
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.primaryTextColor,
                )
                Text(
                    text = text,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.secondaryTextColor,
                )
            }
        }

    }
}


/**
 * Previews with a Success status, a flow that emits nothing and a no-op callback, so the sheet
 * stays closed and nothing navigates.
 */
@ThemePreviews
@DevicePreviews
@Composable
private fun CaStartScreenPreview() {
    SmartReadTheme {
        CaRevStartScreen(
            uiState = CaStartUiState(status = Status.Success),
            oneOffEvent = flow { /* No OneOffEvents for this preview */ },
            event = { /* No-op */ }
        )
    }
}
