/*
 * Shows the analysis of a vocabulary revision drill: a top bar, a scrolling list of word cards
 * with per-attempt bars, and a bottom sheet with reference details for a tapped word.
 * RevAnalysisScreenRoot collects the view model's state and turns each RevAnalysisUiEvent into
 * navigation or a view model call, while RevAnalysisScreen only reads uiState and emits events.
 * The first load is requested from RevAnalysisScreen when it first composes with an Idle status,
 * and CrossFadeLayout then switches between loading, error and content by uiState.status. Tapping
 * a WordCard stores that word locally, opens the sheet and requests its reference, which comes
 * back through uiState.referenceStatus and availableVocabs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quararo.smartread.presentation.refactoredUi.revision.analysis

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.presentation.component.VRWordReferSheet
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel
import com.quararo.smartread.utils.AvailableLanguage
import com.valrobex.material3ui.BottomSheetLayout

import smk.smartkeeda.domain.entities.VocabRevisionWord
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.roundedCorner

/**
 * Binds the screen to the view model and to navigation; it is the only place where events become
 * side effects, so new events need a branch in the when below.
 */
@Composable
fun RevAnalysisScreenRoot(
    appState: SmartReadAppState,
    viewModel: RevAnalysisViewModel,
    args: RevisionAnalysisArgs
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // changes made while the screen is in the background show up once it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on appState, viewModel and args, the handler lambda is rebuilt only when one of them
    // changes, so RevAnalysisScreen receives the same onEvent instance across ordinary
    // recompositions.
    val onEvent = remember(appState, viewModel, args) {
        { event: RevAnalysisUiEvent ->
            when (event) {
                RevAnalysisUiEvent.NavigateBack -> appState.navigateUp()
                // args.id and args.type pass through unchanged, and the third argument is picked
                // by args.isRcLite: true sends "411", false sends "392".
                RevAnalysisUiEvent.LoadAnalysis ->
                    viewModel.loadAnalysis(args.id, args.type, if (args.isRcLite) "411" else "392")

                is RevAnalysisUiEvent.LoadWordSummary -> viewModel.loadWordReference(event.id)
            }
        }
    }
    RevAnalysisScreen(
        uiState = uiState,
        title = "Vocab Revision Drill Analysis",
        onEvent = onEvent
    )
}

/**
 * Stateless toward the view model: it renders uiState and reports every user action through
 * onEvent, which is what lets the preview drive it with a default state and a no-op handler.
 */
@Composable
fun RevAnalysisScreen(
    uiState: RevAnalysisUiState,
    title: String = "",
    onEvent: (RevAnalysisUiEvent) -> Unit
) {
    // Uses remember rather than rememberSaveable, so the open sheet, the chosen word and the
    // language reset when the activity is recreated; the state object itself goes to
    // BottomSheetLayout, not its current value.
    val showBottomSheet = remember { mutableStateOf(false) }
    // Stays null until the first card tap, and while null the sheet gets an empty title and a null
    // mnemonic.
    val selectedWord = remember { mutableStateOf<VocabRevisionWord?>(null) }
    // Handed to VRWordReferSheet as a MutableState; nothing in this screen reads or sets it.
    val selectedLang = remember { mutableStateOf<AvailableLanguage?>(null) }

    // Keyed on Unit, the effect runs once per entry into composition and checks the status seen at
    // that moment, so if the status is already anything other than Idle nothing is requested, and
    // later loads come only from the retry callbacks.
    LaunchedEffect(Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(RevAnalysisUiEvent.LoadAnalysis)
        }
    }

    BottomSheetLayout(Modifier, showBottomSheet, true, false) {
        // The sheet is rebuilt from the current uiState on every recomposition, so it follows
        // referenceStatus as the word reference loads after a tap.
        VRWordReferSheet(
            status = uiState.referenceStatus,
            title = selectedWord.value?.name ?: "",
            enabled = uiState.isMockDrill,
            visible = uiState.isFreeVocab,
            vocabModel = selectedWord.value?.id?.let { uiState.availableVocabs[it] },
            language = selectedLang,
            onRetry = {
                selectedWord.value?.let { onEvent(RevAnalysisUiEvent.LoadWordSummary(it.id ?: "")) }
            },
        )
    }

    // The top bar and the content are stacked in a Box; the content is pushed down by topBarHeight
    // so it starts below the bar instead of being drawn under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topBarHeight),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                BackIcon(onClick = { onEvent(RevAnalysisUiEvent.NavigateBack) })

                Text(
                    text = title,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h2
                )
            }
        }
        // The same LoadAnalysis event backs both the layout's own retry and the generic error view
        // below, so every retry goes through the view model's loadAnalysis.
        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarHeight),
            status = uiState.status,
            onRetryClick = { onEvent(RevAnalysisUiEvent.LoadAnalysis) },
            failureContent = { failure ->
                // Special handling for "Total Time is 0" error
                if (failure.message.contains("Total Time is 0")) {
                    // The branch is chosen by a substring match on failure.message, so any message
                    // containing that phrase lands here and any other wording falls through to the
                    // generic Status view; this branch offers only a way back, never a retry.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(generalPadding),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(com.quararo.smartread.R.string.you_have_marked_all_news_as_unimportant_no_analysis_is_available),
                            modifier = Modifier.padding(vertical = halfGeneralPadding),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.h2,
                            textAlign = TextAlign.Center
                        )
                        // The button has a fixed 100 by 42 dp size and a circular shape, and it
                        // sends NavigateBack like the top bar's back icon.
                        DrillFilledButton(
                            modifier = Modifier
                                .padding(vertical = halfGeneralPadding)
                                .size(100.dp, 42.dp),
                            text = stringResource(smk.smartkeeda.ui.R.string.go_back),
                            shape = CircleShape,
                            onClick = { onEvent(RevAnalysisUiEvent.NavigateBack) }
                        )

                    }
                } else {
                    // Default error handling for other errors
                    smk.smartkeeda.ui.component.Status(
                        modifier = Modifier.fillMaxSize(),
                        error = failure.error,
                        extraMessage = failure.message,
                        onRetryClick = { onEvent(RevAnalysisUiEvent.LoadAnalysis) }
                    )
                }
            },
            successContent = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = halfGeneralPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The legend block heads the list, above the word cards.
                    item {
                        WordTopLayout()
                    }
                    // One card per entry in uiState.words, in list order; an empty list leaves
                    // only the legend block.
                    items(uiState.words) { word ->
                        WordCard(
                            word,
                            onClick = {
                                selectedWord.value = word
                                showBottomSheet.value = true
                                onEvent(
                                    RevAnalysisUiEvent.LoadWordSummary(
                                        word.id ?: ""
                                    )
                                )
                            }
                        )
                    }
                }
            }
        )

    }
}

/**
 * Uses the default RevAnalysisUiState, so whatever status that default carries decides which
 * CrossFadeLayout branch is drawn.
 */
@Composable
private fun RevisionAnalysisScreenPreview() {
    SmartReadTheme {
        RevAnalysisScreen(
            uiState = RevAnalysisUiState(),
            title = "Vocab Revision Drill Analysis",
            onEvent = {}
        )
    }
}

/**
 * Draws the colour legend for the attempt bars; its three RGB values match the ones passed to
 * AttemptItem in WordCard, so changing a colour in one place needs the same change in the other.
 */
@Composable
internal fun WordTopLayout() {
    Column(
        modifier = Modifier.padding(vertical = halfGeneralPadding)
    ) {

        Text(
            text = "Words",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h2
        )
        // The clip comes before background so the surface colour follows the rounded shape, and
        // the padding after background sits inside the coloured area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = halfGeneralPadding)
                .clip(MaterialTheme.shapes.roundedCorner)
                .background(MaterialTheme.colors.surface)
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                Spacer(
                    modifier = Modifier
                        .size(14.dp)
                        .background(Color(95, 190, 125))
                )
                Text(
                    text = "1st Attempt",
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                Spacer(
                    modifier = Modifier
                        .size(14.dp)
                        .background(Color(135, 133, 127))
                )
                Text(
                    text = "2nd Attempt",
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                Spacer(
                    modifier = Modifier
                        .size(14.dp)
                        .background(Color(232, 83, 83))
                )
                Text(
                    text = "More then 2 Attempt",
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}

/**
 * Lays out one row per map entry in a card, with the key in secondary text on the left and the
 * value on the right; an empty map yields a card holding only its padding.
 */
@Composable
internal fun DrillSummaryLayout(
    summaryList: Map<String, String>
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.primaryTextColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(generalPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            // Rows follow the map's iteration order, so the caller's map type decides the order
            // shown.
            for(response in summaryList) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) makes the key take all width left after the value and spacer,
                    // keeping every value pushed to the right edge.
                    Text(
                        text = response.key,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Spacer(Modifier.width(halfGeneralPadding))
                    Text(
                        text = response.value,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}

/**
 * Shows one word: its name, a question count and time chip, and a bar split by how many questions
 * were answered on the first, second or later attempt.
 */
@Composable
internal fun WordCard(
    word: VocabRevisionWord,
    onClick: () -> Unit,
) {
    // Modifier order matters: the outer vertical padding sits outside the border, clickable covers
    // the bordered area, and the last padding insets the content inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = halfGeneralPadding)
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.cardBorderColor,
                shape = MaterialTheme.shapes.medium
            )
            .clickable { onClick() }
            .padding(halfGeneralPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // maxLines = 1 with ellipsis keeps long names from pushing the arrow icon off the
                // row.
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = word.name,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.height(quarterGeneralPadding))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        halfGeneralPadding
                    )
                ) {
                    // The count is the sum of the three attempt buckets, for example first 3,
                    // second 1 and moreThen 2 give "6 Questions".
                    wordDetailsChip(
                        text = "${word.first + word.second + word.moreThen} Questions",
                        icon = com.quararo.smartread.R.drawable.question_svgrepo_com
                    )
                    wordDetailsChip(
                        text = Utils.longFormatTime(word.timeSpend, true),
                        icon = com.quararo.smartread.R.drawable.clock_svgrepo_com
                    )
                }

            }
            Icon(
                imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )

        }
        Spacer(Modifier.height(halfGeneralPadding))
        // Clipping to the large shape rounds both ends of the bar, and the fixed 32 dp height
        // matches each segment's height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.large)
                .height(32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Segment widths come from word.getWeight for each bucket and are shared among only
            // the segments that are drawn.
            AttemptItem(
                word.first.toString(),
                word.getWeight(word.first),
                Color(95, 190, 125)
            )
            AttemptItem(
                word.second.toString(),
                word.getWeight(word.second),
                Color(135, 133, 127)
            )
            AttemptItem(
                word.moreThen.toString(),
                word.getWeight(word.moreThen),
                Color(232, 83, 83)
            )
        }
    }

}

/**
 * Draws one bar segment inside the parent Row; its width is its weight relative to the other
 * segments, so weights 2f, 1f and 1f give half, a quarter and a quarter of the bar.
 */
@Composable
private fun RowScope.AttemptItem(text: String, weight: Float, color: Color) {
    // A zero weight skips the segment entirely, because Compose rejects a weight of zero and the
    // segment would have no width anyway.
    if (weight != 0f) {
        Box(
            modifier = Modifier
                .weight(weight)
                .background(color)
                .height(32.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = text,
                color = Color.White,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Draws a rounded chip of an icon and a label, used in WordCard for the question count and the
 * time spent.
 */
@Composable
private fun wordDetailsChip(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int
) {
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.roundedCorner)
            .background(MaterialTheme.colors.surface)
            .padding(
                horizontal = halfGeneralPadding,
                vertical = quarterGeneralPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Color.Unspecified leaves the drawable's own colours untouched instead of tinting it with
        // the content colour.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
        Spacer(Modifier.width(quarterGeneralPadding))
        Text(
            modifier = Modifier,
            text = text,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
        // The trailing 2 dp spacer adds a little extra room after the label, so the chip's right
        // edge sits slightly further from the text than the horizontal padding alone.
        Spacer(Modifier.width(2.dp))
    }
}
