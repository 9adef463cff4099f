package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.presentation.ui.myTests.MyTestCardEvent
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.TestData
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.shared.util.TimeHelper

// Test list of the exams screen: one pager page per year (tab), sub-tabs (chips) per test type.

// Years that have no tab of their own (see ExamsTestScreenUiState.tabsList).
private val untabbedYears = listOf("Weekly RBI Drill", "Weekly BA & FA")

/** The year shown on pager page [index], in the order of the tabs. */
internal fun ExamsTestScreenUiState.pageData(index: Int): TestData? =
    listExamsTestZone.filter { it.year.trim() !in untabbedYears }.getOrNull(index)

/** Fills the sub-tabs of page [index] (its test types) and selects the first when none is. */
internal fun initialTabSync(uiState: ExamsTestScreenUiState, index: Int, items: SnapshotStateList<String>) {
    val types = uiState.pageData(index)?.testList.orEmpty().map { it.testType }.filter { it.isNotBlank() }.distinct()
    items.clear()
    items.addAll(types)
    if (uiState.subTabsIndex[index] !in types) {
        types.firstOrNull()?.let { uiState.subTabsIndex[index] = it } ?: uiState.subTabsIndex.remove(index)
    }
}

/** A pending request to show the CA Pro tests ends once the page it was made on is shown. */
internal fun navigateTabSync(
    index: Int,
    pagerState: PagerState,
    navigateToCaProTab: MutableState<Boolean>,
    uiState: ExamsTestScreenUiState
) {
    if (navigateToCaProTab.value && pagerState.currentPage == index) {
        navigateToCaProTab.value = false
    }
}

internal fun selectSubTab(uiState: ExamsTestScreenUiState, index: Int, name: String) {
    uiState.subTabsIndex[index] = name
}

/** The tests of page [pfIndex] of the sub-tab [index] (all of them when the page has no sub-tabs). */
@Composable
internal fun TabContent(
    index: String?,
    uiState: ExamsTestScreenUiState,
    listener: OnTestItemClickListener,
    pagerState: PagerState,
    pfIndex: Int,
) {
    val tests = uiState.pageData(pfIndex)?.testList.orEmpty().filter { index == null || it.testType == index }
    if (tests.isEmpty()) {
        Text(
            text = stringResource(R.string.no_test_available_currently),
            modifier = Modifier.padding(legacyGeneralPadding),
            style = MaterialTheme.typography.body1
        )
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = legacyGeneralPadding, end = legacyGeneralPadding, bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
    ) {
        items(tests) { test -> ExamTestCard(test, listener) }
        items(uiState.roundUpCaProTest) { rev -> TextButton(onClick = { listener.onCaRevisionClick(MyTestCardEvent.Start, rev) }) { Text(rev.name) } }
    }
}

/**
 * One test: its figures and the actions its state allows. Tentative first, then completed
 * (solution, analysis, retake), then buy when neither free nor bought, then continue, then nothing
 * for a live test not started yet, else start.
 */
@Composable
private fun ExamTestCard(test: ExamsTestZoneModel, listener: OnTestItemClickListener) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.2f), MaterialTheme.shapes.medium)
            .padding(legacyGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(text = "Test No ${test.testNo}", style = MaterialTheme.typography.h5)
        if (test.message.isNotEmpty()) Text(text = test.message, style = MaterialTheme.typography.body2)
        if (test.isTestCompleted) {
            Text(
                text = "Cut off: ${test.cutOff}   Your marks: ${test.obtainMarks}/${test.maxMarks}",
                style = MaterialTheme.typography.body2
            )
        } else {
            Text(
                text = "Ques: ${test.TotalQuestions}   Marks: ${test.maxMarks}   Time: ${test.totalTimeinMinutes} min",
                style = MaterialTheme.typography.body2
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            when {
                test.isTentative -> TextButton(onClick = {}) { Text(test.tentativeMessage) }
                test.isTestCompleted -> {
                    TextButton(onClick = { listener.onSolutionClick(test) }) { Text(stringResource(R.string.solution)) }
                    TextButton(onClick = { listener.onAnalyticsClick(test) }) { Text(stringResource(R.string.analytics)) }
                    TextButton(onClick = { listener.onRetakeClick(test) }) { Text(stringResource(R.string.retake)) }
                }
                !test.isFree && !test.isPurchased -> TextButton(onClick = { listener.onBuyNowClick() }) { Text(stringResource(R.string.buy_now)) }
                test.isTestContinue -> TextButton(onClick = { listener.onContinueClick(test) }) { Text(stringResource(R.string.btn_continue)) }
                test.liveTestStatus() == LiveTestStatus.NOT_STARTED -> Unit // a live test opens at its start time
                else -> TextButton(onClick = { listener.onStartClick(test) }) { Text("Start") }
            }
            // A live test not started yet can be registered for, once.
            if (test.liveTestStatus() == LiveTestStatus.NOT_STARTED && !test.isRegister) {
                TextButton(onClick = { listener.registerLiveTest(test.testId) }) { Text("Register") }
            }
            test.caProMockDrill?.let { TextButton(onClick = { listener.onDrillClick(MyTestCardEvent.Start, it) }) { Text(it.name) } }
            if (test.isPDFAvailable) {
                TextButton(onClick = { listener.onPdf(test) }) { Text(stringResource(R.string.view_pdf)) }
            }
        }
    }
}

/** Where a live test stands by the server's clock; null for a test without live times. */
private fun ExamsTestZoneModel.liveTestStatus(): LiveTestStatus? {
    val now = serverTime?.takeIf { it.isNotEmpty() } ?: return null
    val start = startTime?.takeIf { it.isNotEmpty() } ?: return null
    val end = endTime?.takeIf { it.isNotEmpty() } ?: return null
    val server = TimeHelper.convertToDateFormat(now)
    return when {
        server < TimeHelper.convertToDateFormat(start) -> LiveTestStatus.NOT_STARTED
        server > TimeHelper.convertToDateFormat(end) -> LiveTestStatus.ENDED
        else -> LiveTestStatus.IS_LIVE
    }
}
