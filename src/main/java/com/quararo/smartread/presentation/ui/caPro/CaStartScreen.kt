/*
 * Renders the start screen for a current-affairs drill, with numbered guidelines, a two-option
 * SmartPoints picker and a Continue button, plus two bottom sheets. Continue opens the vocab-count
 * sheet or the language/chapter sheet depending on args.data.status and args.isNewsOnly. Each
 * sheet's confirm action closes that sheet and sends CaUiEvent.PrepareDrill with a count and the
 * selected chapters. The SmartPoints choice stays in local state and is only read when a
 * NavigateToQuiz one-off event arrives, where it is copied into the quiz args; the caller handles
 * every CaUiEvent raised here.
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
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import com.quararo.smartread.presentation.component.CaVocabCountSheet
import com.quararo.smartread.presentation.component.LanguageSelectionSheet
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.TestStatus
import com.valrobex.material3ui.BottomSheetLayout
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.util.toast

/**
 * Shown by MidContent when args.isNewsOnly is true.
 */
private val comboGuidelines = listOf(
    "Here, you will get only news, which is presented in flashcards.",
    "You can read news either in smart points (SPs) or full news with SPs."
)

/**
 * Shown by MidContent when args.isNewsOnly is false.
 */
private val nonComboGuidelines = listOf(
    "Carefully read the news presented in the flashcards.",
    "Attempt the questions based on the news provided in the flashcards.",
    "If you answer a question incorrectly, it will reappear on your screen until you get it right.",
    "Questions you answer incorrectly or take longer to answer will be asked again in the Weekly Revision Quiz and Monthly Combo Quiz."
)

/**
 * Holds all screen-local state (mode, sheet visibility, chosen chapters, count) in remembered
 * holders so it survives recomposition, and turns sheet and button actions into CaUiEvents for the
 * caller.
 */
@Composable
fun CaStartScreen(
    uiState: CaStartUiState,
    args: CaProStartArgs,
    oneOffEvent: Flow<CaOneOffEvent>,
    event: (CaUiEvent) -> Unit
) {
    // Starts false, so the "News + SmartPoints" card is the one selected at first: for i = 1,
    // false == (1 == 0) is true.
    val isSmartPointsMode = remember { mutableStateOf(false) }
    val caCountSheetState = remember { mutableStateOf(false) }
    val languageSheetState = remember { mutableStateOf(false) }
    // This one list is handed to LanguageSelectionSheet as filteredChapters, checked for emptiness
    // on Continue, and sent with both PrepareDrill events.
    val chapterSelected = remember { mutableStateListOf<ChapterListItemDto>() }
    val context = LocalContext.current

    // The starting count is at least 2: an args vocabCount of 0 or 1 becomes 2, while 5 stays 5.
    // Because remember has no key, a later change to args does not reset it.
    val vocabCount = remember { mutableIntStateOf(args.data.vocabCount.coerceAtLeast(2)) }

    GeneralStatusDialog(status = uiState.status)

    // The mode is read when the event arrives, not when Continue is pressed, so the radio choice
    // at navigation time is what reaches the quiz args. NavigateToRevision is forwarded unchanged.
    ObserveAsEvents(flow = oneOffEvent) {
        when (it) {
            is CaOneOffEvent.NavigateToQuiz ->
                event(
                    CaUiEvent.NavigateToQuiz(
                        args = it.args.copy(
                            isSmartPointsOnly = isSmartPointsMode.value
                        )
                    )
                )

            is CaOneOffEvent.NavigateToRevision ->
                event(CaUiEvent.NavigateToRevision)
        }
    }

    // Count sheet for drills that are not news-only. The count is capped by args.data.noOfNews,
    // and the language switch is enabled only when args.data.lang equals
    // AvailableLanguage.Both.apiValue. Confirming closes the sheet before sending PrepareDrill
    // with the current count.
    BottomSheetLayout(openBottomSheet = caCountSheetState) {
        CaVocabCountSheet(
            newsCount = vocabCount,
            maxCount = args.data.noOfNews,
            isEnglishLanguage = uiState.isEnglish,
            isLanguageEnabled = args.data.lang == AvailableLanguage.Both.apiValue,
            onLanguageSwitch = { event(CaUiEvent.ToggleLanguage(it)) },
            onclick = {
                caCountSheetState.value = false
                event(CaUiEvent.PrepareDrill(vocabCount.intValue, chapterSelected))
            }
        )
    }

    // Chapter choices are shown only for chapter-wise drills whose status is START or SUBMIT. The
    // same condition decides whether an empty selection blocks Continue. The sheet works in terms
    // of Hindi, so its flag is inverted both when passed in and when sent back as ToggleLanguage.
    BottomSheetLayout(openBottomSheet = languageSheetState) {
        LanguageSelectionSheet(
            isHindi = !uiState.isEnglish,
            chapters = uiState.availableChapterList,
            filteredChapters = chapterSelected,
            showChapters = args.data.isChapterWise &&
                    (args.data.status == TestStatus.START.apiValue ||
                            args.data.status == TestStatus.SUBMIT.apiValue),
            onSelection = { isHindi -> event(CaUiEvent.ToggleLanguage(!isHindi)) },
            onContinueClick = {
                if (
                    args.data.isChapterWise &&
                    (args.data.status == TestStatus.START.apiValue ||
                            args.data.status == TestStatus.SUBMIT.apiValue) &&
                    chapterSelected.isEmpty()
                ) {
                    // Returning here shows a toast but keeps the sheet open, and no PrepareDrill
                    // is sent until at least one chapter is picked.
                    context.toast("Please select at least one chapter")
                    return@LanguageSelectionSheet
                }
                languageSheetState.value = false
                event(CaUiEvent.PrepareDrill(if (!args.isNewsOnly) vocabCount.intValue else 0, chapterSelected))
            }
        )
    }

    // The trailing lambda is MainUi's onContinue and only opens a sheet. PrepareDrill is sent
    // later, from whichever sheet is confirmed.
    MainUi(
        isSmartPointsMode = isSmartPointsMode,
        isNewsOnly = args.isNewsOnly,
    ) {
        // News-only drills go straight to the language sheet; others ask for the vocab count first
        if (args.data.status == TestStatus.START.apiValue) {
            // START and SUBMIT take the same route: news-only goes to the language sheet, anything
            // else goes to the count sheet.
            if (args.isNewsOnly) {
                languageSheetState.value = true
            } else {
                caCountSheetState.value = true
            }
        } else if (args.data.status == TestStatus.SUBMIT.apiValue) {
            if (args.isNewsOnly) {
                languageSheetState.value = true
            } else {
                caCountSheetState.value = true
            }
        } else {
            // Any other status skips the count sheet even for drills that are not news-only. The
            // language sheet then sends the untouched starting count; for example, an args
            // vocabCount of 1 is sent as 2.
            languageSheetState.value = true
        }
    }
}

/**
 * Lays out the scrollable guidelines and the Continue button in one full-screen Box, inset from
 * the system bars.
 */
@Composable
private fun MainUi(
    isSmartPointsMode: MutableState<Boolean>,
    isNewsOnly: Boolean,
    onContinue: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.background
            )
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        MidContent(
            isSmartPointsMode = isSmartPointsMode,
            isNewsOnly = isNewsOnly
        )
        // Drawn after MidContent in the Box, so the button sits on top of the scrolling content at
        // the bottom edge.
        DrillFilledButton(
            text = "Continue",
            modifier = Modifier
                .fillMaxWidth()
                .padding(halfGeneralPadding)
                .align(Alignment.BottomCenter)
        ) {
            onContinue()
        }
    }
}

/**
 * Builds the scrolling body: title, numbered guidelines, then the SmartPoints picker, which writes
 * to the shared isSmartPointsMode state.
 */
@Composable
private fun MidContent(
    modifier: Modifier = Modifier,
    isSmartPointsMode: MutableState<Boolean>,
    isNewsOnly: Boolean
) {
    val scrollState = rememberScrollState()

    val guidelines = remember {
        if (isNewsOnly) comboGuidelines else nonComboGuidelines
    }

    // verticalScroll comes before padding, so the padding belongs to the scrolled content and
    // moves with it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(
                state = scrollState
            )
            .padding(vertical = topBarHeight)
            .padding(
                horizontal = halfGeneralPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "CA MockDrill Pro: Master Your Current Affairs:",
            style = MaterialTheme.typography.h1
        )

        Spacer(modifier = Modifier.height(generalPadding))

        guidelines.forEachIndexed { index, it ->
            val s = "${index.plus(1)}."
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = generalPadding),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = s,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
                Text(
                    text = it,
                    color = MaterialTheme.colors.secondaryTextColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h4
                )
            }
        }

        SmartPointLayout(isSmartPointsMode = isSmartPointsMode)
    }
}

/**
 * Draws two selectable cards that act as a radio group over one Boolean: true means SmartPoints
 * only, false means news with SmartPoints.
 */
@Composable
fun SmartPointLayout(
    modifier: Modifier = Modifier,
    isSmartPointsMode: MutableState<Boolean>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        for (i in 0..1) {
            // The range 0..1 yields only these two cases; the else branch is there because the
            // when expression must be exhaustive.
            val (title, point) = when (i) {
                0 -> "SmartPoints" to "How it helps:\nYou will get news in SmartPoint format only."
                1 -> "News + SmartPoints" to "How it helps:\nIn this, you will get news articles along with SmartPoints."
                else -> throw IllegalArgumentException("Invalid index")
            }
            val cardBackground = MaterialTheme.colors.newBackgroundColor
            // Tapping anywhere on a card sets the mode: card 0 sets it to true, card 1 to false.
            // Tapping an already selected card leaves the value unchanged.
            Card(
                backgroundColor = cardBackground,
                onClick = {
                    isSmartPointsMode.value = i == 0
                }
            ) {
                // The RadioButton inside has onClick = null, so it only reflects the state and the
                // card handles every tap.
                Row(
                    modifier = Modifier.padding(
                        horizontal = halfGeneralPadding,
                        vertical = halfGeneralPadding
                    ),
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Index 0 is the SmartPoints-only option
                    RadioButton(
                        selected = isSmartPointsMode.value == (i == 0),
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorThemeRed,
                            unselectedColor = MaterialTheme.colors.secondaryTextColor
                        )
                    )

                    // weight(1f) gives the texts the row width left after the radio button, so
                    // long descriptions wrap instead of pushing the radio off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = title,
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.h4
                        )
                        Text(
                            text = point,
                            color = MaterialTheme.colors.secondaryTextColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}

@ThemePreviews
@Composable
private fun CaStartScreenPreview() {
    SmartReadTheme {}
}
