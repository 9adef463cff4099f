/*
 * Shows a single suggestion sentence as a lazy-grid item in a blue rounded box. The y value of
 * each graph point, in list order, goes to getPerformanceSuggestion, and the text it returns is
 * drawn in white. The graph is read during composition, so the text is worked out again when the
 * snapshot list changes.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.domain.entities.GraphAxis
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

class PerformanceSuggestionItem(
    private val graph: SnapshotStateList<GraphAxis>
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // Only y values reach the suggestion and x values are dropped. An empty graph passes an
        // empty score list.
        val performanceSuggestion = getPerformanceSuggestion(scores = graph.map {
            it.y
        })
        // The modifier order matters. The first padding is outer spacing outside the border, and
        // the last is inner padding inside the fill. The border and the 80%-alpha fill use the
        // same medium shape, so their corners line up.
        Row(
            Modifier
                .padding(vertical = halfGeneralPadding)
                .border(
                    1.dp, colorBlue, MaterialTheme.shapes.medium
                )
                .background(colorBlue.copy(alpha = 0.8f), MaterialTheme.shapes.medium)
                .padding(halfGeneralPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
        ) {
            Text(
                text = performanceSuggestion,
                style = MaterialTheme.typography.body1,
                color = Color.White
            )
        }
    }
}
