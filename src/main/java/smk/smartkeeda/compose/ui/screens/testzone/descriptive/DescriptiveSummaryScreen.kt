/*
 * Shows the analysis of one descriptive test attempt. DescriptiveSummaryRoot collects the view
 * model's state, requests the summary, and passes that state with navigation and retry callbacks
 * to DescriptiveSummaryScreen. The screen draws a fixed-order list inside a CrossFadeLayout driven
 * by the load status: header, middle item, divider, two items per section, then a support item.
 * scrollToSection depends on that order, so SECTIONS_START_INDEX and the two-items-per-section
 * step must change if the list does. CardItem formats one section's score, time and words, and
 * RetakeGridCardItem fills it from a section in a retake.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisSection
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import java.util.Locale
import com.quararo.smartread.utils.roundToMinutes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

/**
 * Loads the summary of one attempt (first or retake, as the args say) once, and shows it.
 */
@Composable
fun DescriptiveSummaryRoot(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveSummaryViewModel,
    args: DescriptiveSummaryArgs
) {
    // collectAsState recomposes the screen on every new uiState emission from the view model.
    val uiState by viewModel.uiState.collectAsState()
    // The Unit key runs the load once when this enters composition; later recompositions do not
    // reload.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadSummary(args.utsr, args.testId, args.isRetake)
    }
    // navigateToHome pops back to Home and keeps Home itself, since inclusive is false. onRetry
    // repeats the same load with the same arguments.
    DescriptiveSummaryScreen(
        uiState = uiState,
        navigateUp = { appState.navController.navigateUp() },
        navigateToHome = { appState.navController.popBackStack(Screen.Home.route, false) },
        onRetry = { viewModel.loadSummary(args.utsr, args.testId, args.isRetake) }
    )
}

@Composable
fun DescriptiveSummaryScreen(
    uiState: DescriptiveSummaryUiState,
    navigateUp: () -> Unit,
    navigateToHome: () -> Unit,
    onRetry: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // The same list state drives the LazyColumn below and is passed to the middle item along with
    // scope.
    val listState = rememberLazyListState()
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = uiState.analysis.name) },
                navigationIcon = {
                    IconButton(onClick = navigateUp, content = DescriptiveSummaryScreenSingletons.backIcon)
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        }
    ) { paddingValues ->
        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            status = uiState.status,
            onRetryClick = onRetry
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = androidx.compose.foundation.layout.PaddingValues(legacyGeneralPadding)
            ) {
                // Item 0 of the list.
                item { HeaderItem(uiState) }
                // Item 1 of the list.
                item(content = MidLayoutItemContent(uiState, scope, listState))
                // Item 2; these first three items make up SECTIONS_START_INDEX.
                item(content = DescriptiveSummaryScreenSingletons.detailedAnalysisDivider)
                // Each section: its detail, then the spacer closing it (scrollToSection counts on
                // these two items per section).
                uiState.analysis.sections.forEach { section ->
                    item { SectionDetailItem(section, uiState.isRetake) }
                    // Every section adds exactly two items, so the detail of section i sits at 3 +
                    // 2i; for the third section (i = 2) that is item 7.
                    item(content = DescriptiveSummaryScreenSingletons.sectionBottomSpacer)
                }
                // The support item always comes last, after every section.
                item { SupportItem(uiState, context) }
            }
        }
    }
}

// Items before the first section detail: header, score card and the divider.
private const val SECTIONS_START_INDEX = 3

/** Scrolls the summary to the detail of the section with this name. */
internal fun scrollToSection(
    scope: CoroutineScope,
    uiState: DescriptiveSummaryUiState,
    listState: LazyListState,
    sectionName: String
) {
    // The first section with a matching name wins, so with duplicate names the earlier one is the
    // target.
    val index = uiState.analysis.sections.indexOfFirst { it.section.name == sectionName }
    // An unknown name leaves the list where it is.
    if (index == -1) return
    // animateScrollToItem suspends, so it runs in the given scope; for section index 1 it scrolls
    // to item 3 + 2 = 5.
    scope.launch { listState.animateScrollToItem(SECTIONS_START_INDEX + index * 2) }
}

/** A section's score card: name, score out of the maximum, time and words; opens its detail. */
@Composable
internal fun CardItem(
    modifier: Modifier = Modifier,
    title: String,
    score: Double,
    maxScore: Double,
    timeSpent: Long,
    words: Int,
    imageUrl: String,
    onClick: () -> Unit
) {
    // The border and click come before the padding, so the whole bordered card, padding included,
    // takes taps.
    Column(
        modifier = modifier
            .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.2f), MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
            .padding(halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)) {
            // With an empty URL no icon is drawn and the title starts at the left edge.
            if (imageUrl.isNotEmpty()) ImageFromUrl(imageUrl = imageUrl, size = 24.dp)
            Text(text = title, style = MaterialTheme.typography.h6, maxLines = 1)
        }
        // The score is shown with two decimals in the default locale, and the maximum is rounded
        // to the nearest whole number; for example 7.456 out of 10.0 shows as "7.46 / 10".
        Text(
            text = "${String.format(Locale.getDefault(), "%.2f", descriptiveScore(score))} / ${maxScore.roundToInt()}",
            style = MaterialTheme.typography.h5
        )
        Text(text = "${timeSpent.roundToMinutes()} Mins · $words Words", style = MaterialTheme.typography.body2)
    }
}

/** Score card of a section in a retake summary: the retake's score, time and words. */
@Composable
internal fun RetakeGridCardItem(
    modifier: Modifier = Modifier,
    descAnalysisSection: DescAnalysisSection,
    onClick: () -> Unit
) {
    CardItem(
        modifier = modifier,
        title = descAnalysisSection.section.name,
        score = descAnalysisSection.totalScoreObtained(isRetake = true),
        maxScore = descAnalysisSection.maxScore,
        timeSpent = descAnalysisSection.totalQuesSpentTime(false),
        words = descAnalysisSection.totalWordCount(false),
        imageUrl = descAnalysisSection.icon,
        onClick = onClick
    )
}

/**
 * Detailed analysis of one section: each question with the answer given and, per evaluation
 * parameter, the score with its strengths, issues and suggestions.
 */
@Composable
private fun SectionDetailItem(section: DescAnalysisSection, isRetake: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Text(text = section.section.name, style = MaterialTheme.typography.h4)
        // Questions are numbered from 1 by list position, and the question's parts are joined with
        // single spaces.
        section.questions.forEachIndexed { index, question ->
            Text(text = "Q${index + 1}. " + question.ques.joinToString(" "), style = MaterialTheme.typography.body1)
            Text(text = question.userAnswer, style = MaterialTheme.typography.body2)
            (if (isRetake) question.reAttemptResults else question.results).forEach { result ->
                Text(
                    text = "${result.name}: ${String.format(Locale.getDefault(), "%.2f", descriptiveScore(result.score))} / ${result.maxScore.roundToInt()}",
                    style = MaterialTheme.typography.h6
                )
                // Strengths are marked "+", issues "-" and suggestions "*"; an empty list adds no
                // lines.
                result.strengths.forEach { Text(text = "+ $it", style = MaterialTheme.typography.body2) }
                result.issues.forEach { Text(text = "- $it", style = MaterialTheme.typography.body2) }
                result.suggestions.forEach { Text(text = "* $it", style = MaterialTheme.typography.body2) }
            }
        }
    }
}
