package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import smk.smartkeeda.ui.component.ScrollBar
import smk.smartkeeda.ui.component.ScrollDirection
import smk.smartkeeda.ui.theme.StrengthHeaderColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Strength and weakness section: a header row and the topics sorted by accuracy,
// scrolled horizontally together, with a horizontal scroll bar below.
@Composable
private fun StrengthAndWeaknessUi(modifier: Modifier = Modifier, list: List<ChapterPerformance>) {

    val scrollState = rememberScrollState()
    // Kept across recompositions so each column width stays at the largest seen.
    val maxItemWidthMap = remember { mutableStateMapOf<Int, Int>() }
    // Sorted once, highest accuracy first; with no key, a later list keeps this order.
    val strengthMap = remember { list.sortedByDescending { it.accuracy } }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header and rows share one scroll state, so their columns move together.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .horizontalScroll(scrollState)
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = (halfGeneralPadding + quarterGeneralPadding),
                ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // A null performance draws the header row, which joins the rows' width matching
            // through the same map.
            TopicItemLayout(
                map = maxItemWidthMap,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                StrengthHeaderColor, Color.White.copy(alpha = 0.7f)
                            )
                        ),
                        shape = MaterialTheme.shapes.large
                    )
                    .padding(
                        vertical = 4.dp
                    ),
                performance = null,
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                strengthMap.forEach { item ->
                    TopicItemLayout(
                        map = maxItemWidthMap,
                        performance = item
                    )
                }
            }
        }

        // Tied to the same scroll state as the content above.
        ScrollBar(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .padding(
                    bottom = 4.dp
                )
                .fillMaxWidth(),
            direction = ScrollDirection.Horizontal,
            scrollState = scrollState
        )

    }
}

// Keeps the widest width seen for each column index in the map, so every row
// uses the same width; cells other than the first are centered in that width.
private fun Modifier.customOnPlaced(
    map: SnapshotStateMap<Int, Int>, index: Int
): Modifier {
    // The layout step wraps the receiver's modifiers, so the measured width includes their padding
    // and background.
    return Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)

        val existingWidth = map[index] ?: 0
        val maxWidth = kotlin.math.max(existingWidth, placeable.width)

        // Update map only when the new width is greater
        if (maxWidth > existingWidth) {
            // Shared by the header and every row; widths only ever grow. Writing state during
            // layout makes cells already placed re-measure to the new width.
            map[index] = maxWidth
        }

        val offsetX = maxWidth - placeable.width
        // With 120 stored and a cell 80 wide, the cell takes 120 and sits at x = 20; column 0
        // stays at x = 0.
        val xFinal = if (offsetX < 0 || index == 0) 0 else offsetX / 2

        layout(maxWidth, placeable.height) {
            placeable.placeRelative(xFinal, 0)
        }
    }.then(this)
}
