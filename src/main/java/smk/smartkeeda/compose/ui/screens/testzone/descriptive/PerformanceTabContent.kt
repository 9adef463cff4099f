/*
 * Holds the composables for the descriptive test performance tab and result cards.
 * `PerformanceTabContent` collects the distinct section and evaluation-parameter names from the
 * performance list. An effect recomputes one score percentage per test into a remembered state
 * list whenever the data or the selection counts change. It then lays out headers, checkboxes,
 * chips, graph and suggestion cells in a fixed-column grid inside a status cross-fade.
 * `CardDetailedContainer` shows its values two per row, with the source of those values chosen by
 * test status.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quararo.speed_drills.domain.entities.GraphAxis
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.isTablet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestSecResult
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem

// Performance tab: builds the graph data from the selected sections and
// evaluation parameters, and lays out the filters and the graph in a grid.
@Composable
fun PerformanceTabContent(
    status: Status,
    list: List<DescTestPerformance>,
    selectedSections: Set<String> = setOf(),
    selectedEvalParams: Set<String> = setOf(),
    onEvent: (DescTestUiEvent) -> Unit
) {
    // Survives recomposition; the effect below is its only writer, and the graph and suggestion
    // items read the same instance.
    val graph = remember { mutableStateListOf<GraphAxis>() }
    // Distinct section names in first-seen order, so a section present in several tests gets one
    // checkbox.
    val sectionList =
        list.map { desc -> desc.sections.map { it.name } }.flatten().toSet().toList()

    // Distinct parameter names across every section of every test, giving one chip per name even
    // when sections share a parameter.
    val evalParams =
        list.map { desc -> desc.sections.map { it.evalParams.map { param -> param.name } } }
            .flatten().flatten().toSet().toList()

    // Keyed on list and the two set sizes, so the graph is rebuilt when the data changes or a
    // selection is added or removed.
    LaunchedEffect(list, selectedSections.size, selectedEvalParams.size) {
        // Cleared first so each run leaves exactly one point per test instead of appending to the
        // previous run.
        graph.clear()
        list.forEachIndexed { index, desc ->
            val sections = desc.sections.filter { selectedSections.contains(it.name) }
            // Only parameters that are both in a selected section and themselves selected count
            // toward the score.
            val sectionParams =
                sections.map { it.evalParams }.flatten().filter { param -> selectedEvalParams.contains(param.name) }
            val divisor = sectionParams.sumOf { it.totalScore }
            val dividend = sectionParams.sumOf { it.score }
            // Example: selected params scoring 8/10 and 12/20 give 20 / 30 * 100 = 66.67; with
            // nothing selected the divisor is 0 and the point is 0.
            val percent = if (divisor != 0.0) dividend / divisor * 100 else 0.0
            // The x value is the test's position in the list and the label is its test name, so
            // points keep the list order.
            graph.add(
                GraphAxis(
                    index.toFloat(),
                    percent.toFloat(),
                    desc.testName
                )
            )
        }
    }

    // Spans are fractions of this count: headers and the last three items take the full width,
    // sections take half (two per row) and parameters a third (three per row).
    val maxSize = if (isTablet()) 12 else 6

    CrossFadeLayout(
        Modifier.fillMaxSize(),
        status = status,
        onRetryClick = remember(onEvent) {
            {
                // Retrying asks for the performance data again through the caller's event handler.
                onEvent(DescTestUiEvent.LoadPerformanceData)
            }
        }
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(maxSize),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        ) {
            // The header is skipped when no test has sections, so an empty list shows no orphan
            // title.
            if (sectionList.isNotEmpty()) {
                item(
                    span = {
                        GridItemSpan(maxSize)
                    }
                ) {
                    with(PerformanceSectionsHeaderItem) { invoke() }
                }
            }

            items(
                sectionList.size,
                span = { GridItemSpan(maxSize / 2) }
            ) {
                // `SectionCheckboxItem` returns a function that is called with the grid item scope
                // and the item index.
                SectionCheckboxItem(sectionList, selectedSections, onEvent)(this, it)
            }

            if (evalParams.isNotEmpty()) {
                item(
                    span = {
                        GridItemSpan(maxSize)
                    }
                ) {
                    with(PerformanceEvaluationHeaderItem) { invoke() }
                }
            }

            items(
                evalParams.size,
                span = { GridItemSpan(maxSize / 3) }
            ) {
                FilterChipItem(evalParams, selectedEvalParams, onEvent)(this, it)
            }

            item(
                span = { GridItemSpan(maxSize) }
            ) {
                // The graph and suggestion items get the same list, so both show the result of the
                // same rebuild.
                with(PerformanceGraphItem(graph)) { invoke() }
            }

            item(
                span = { GridItemSpan(maxSize) }
            ) {
                with(PerformanceSuggestionItem(graph)) { invoke() }
            }

            // Room under the last item, above the bottom bar.
            item(
                span = { GridItemSpan(maxSize) }
            ) {
                Spacer(modifier = Modifier.height(62.dp))
            }
        }
    }
}

// Label and formatted time shown in the given column of a test list item.
internal fun testListItemGetValues(item: DescriptiveTestListItem, index: Int): Pair<String, String> {
    // Index 0 gives the start time and 1 the end time; any other index yields two empty strings.
    return when (index) {
        0 -> Pair("Start Time", item.startTime(true))
        1 -> Pair("End Time", item.endTime(true))
        else -> Pair("", "")
    }
}


/**
 * Shows four summary values from `getCardItem` unless the status is SUBMIT; in that case it shows
 * one entry per section result.
 */
@Composable
fun CardDetailedContainer(
    modifier: Modifier = Modifier,
    status: DescTestStatus,
    totalAnswered: Int = 0,
    markAwarded: Double = 0.0,
    totalTimeTaken: Long = 0L,
    sectionResult: List<DescTestSecResult> = emptyList()
) {
    if (status != DescTestStatus.SUBMIT) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // Only even indices open a row, and each row also takes the next index, so the four
            // values form the rows (0,1) and (2,3).
            repeat(4) {
                if (it % 2 == 0)
                   Row(
                       modifier = Modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding),
                       horizontalArrangement = Arrangement.SpaceBetween,
                       verticalAlignment = Alignment.CenterVertically
                   ) {
                       getCardItem(totalAnswered, markAwarded, totalTimeTaken, it).let { (resource, value) -> CardDetailedContainerItem(this, value, resource) }
                       getCardItem(totalAnswered, markAwarded, totalTimeTaken, it+1).let { (resource, value) -> CardDetailedContainerItem(this, value, resource) }
                   }
            }
        }

    }else
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ){
            // Same pairing over the section results.
            repeat(sectionResult.size){
                if (it % 2 == 0)
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Section entries pass no resource and use the section's icon instead.
                        sectionResult[it].let { CardDetailedContainerItem(this, it.getTextValue(), null, it.icon) }
                        // `getOrNull` covers an odd count: with three results the rows are (0,1)
                        // and (2), and index 3 is absent.
                        sectionResult.getOrNull(it+1)?.let { CardDetailedContainerItem(this, it.getTextValue(), null, it.icon) }
                    }
            }
        }
}
