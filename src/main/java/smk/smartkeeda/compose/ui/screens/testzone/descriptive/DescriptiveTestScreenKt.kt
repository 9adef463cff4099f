package smk.smartkeeda.compose.ui.screens.testzone.descriptive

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
    // Kept across recompositions; only the effect below fills it.
    val graph = remember { mutableStateListOf<GraphAxis>() }
    // Distinct names, kept in first-seen order.
    val sectionList =
        list.map { desc -> desc.sections.map { it.name } }.flatten().toSet().toList()

    val evalParams =
        list.map { desc -> desc.sections.map { it.evalParams.map { param -> param.name } } }
            .flatten().flatten().toSet().toList()

    // Keyed on the two set sizes only, so the graph is rebuilt when a selection is added or
    // removed; changes to list alone do not rerun it.
    LaunchedEffect(selectedSections.size, selectedEvalParams.size) {
        // Cleared first so each rerun replaces the points instead of appending a second set.
        graph.clear()
        // Every test gets one point, at 0% when nothing matches the selection, with x taken from
        // its position in list.
        list.forEachIndexed { index, desc ->
            val sections = desc.sections.filter { selectedSections.contains(it.name) }
            val sectionParams =
                sections.map { it.evalParams }.flatten().filter { param -> selectedEvalParams.contains(param.name) }
            val divisor = sectionParams.sumOf { it.totalScore }
            val dividend = sectionParams.sumOf { it.score }
            // Pooled over all matching params, e.g. scores 6 and 9 out of 10 and 20 give 15 / 30 *
            // 100 = 50. A zero total gives 0 rather than NaN.
            val percent = if (divisor != 0.0) dividend / divisor * 100 else 0.0
            graph.add(
                GraphAxis(
                    index,
                    percent.toFloat(),
                    desc.testName
                )
            )
        }
    }

    // Sections span half a row (2 per row) and eval params a third (3 per row) on both layouts.
    val maxSize = if (isTablet()) 12 else 6

    CrossFadeLayout(
        Modifier.fillMaxSize(),
        status = status,
        onRetry = remember(onEvent) {
            {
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
            if (sectionList.isNotEmpty()) {
                item(
                    span = {
                        GridItemSpan(maxSize)
                    }
                ) {
                    SectionHeader()
                }
            }

            items(
                sectionList,
                span = { GridItemSpan(maxSize / 2) }
            ) {
                SectionItem(
                    section = it,
                    selectedSections = selectedSections,
                    onEvent = onEvent
                )
            }

            if (evalParams.isNotEmpty()) {
                item(
                    span = {
                        GridItemSpan(maxSize)
                    }
                ) {
                    EvalParamsHeader()
                }
            }

            items(
                evalParams,
                span = { GridItemSpan(maxSize / 3) }
            ) {
                EvalParamItem(
                    evalParam = it,
                    selectedEvalParams = selectedEvalParams,
                    onEvent = onEvent
                )
            }

            item(
                span = { GridItemSpan(maxSize) }
            ) {
                GraphItem(graph)
            }

            item(
                span = { GridItemSpan(maxSize) }
            ) {
                GraphLegend(graph)
            }

            item(
                span = { GridItemSpan(maxSize) }
            ) {
                GraphFooter()
            }
        }
    }
}
