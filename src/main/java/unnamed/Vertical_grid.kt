/*
 * Lays out children in equal-width columns, dealing child i to column i % columns and stacking
 * each column from the top. Every child is measured at exactly the column width. The layout takes
 * the full max width and the tallest column's height, clamped to the max height. The placement
 * pass repeats the same dealing with running column offsets.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    content: @Composable () -> Unit
) {
    val measurePolicy = remember(columns) {
        MeasurePolicy { measurables, constraints ->
            val columnWidth = constraints.maxWidth / columns
            val itemConstraints = constraints.copy(minWidth = columnWidth, maxWidth = columnWidth)
            val placeables = measurables.map { it.measure(itemConstraints) }

            val columnHeights = Array(columns) { 0 }
            placeables.forEachIndexed { index, placeable ->
                val column = index % columns
                columnHeights[column] += placeable.height
            }

            val layoutHeight = columnHeights.maxOrNull() ?: constraints.minHeight
            val finalHeight = layoutHeight.coerceAtMost(constraints.maxHeight)

            layout(constraints.maxWidth, finalHeight) {
                // E.g. with 2 columns, children 0, 2, 4 sit at x = 0 and children 1, 3 at one
                // column width, each below its predecessor.
                val currentHeights = Array(columns) { 0 }
                placeables.forEachIndexed { index, placeable ->
                    val column = index % columns
                    val x = column * columnWidth
                    val y = currentHeights[column]
                    placeable.placeRelative(x, y)
                    currentHeights[column] += placeable.height
                }
            }
        }
    }

    Layout(content = content, measurePolicy = measurePolicy, modifier = modifier)
}
