/*
 * Shows a line chart of the given graph points as a lazy-grid item, with top padding and a fixed
 * 4:3 width-to-height ratio.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.quararo.speed_drills.domain.entities.GraphAxis
import smk.smartkeeda.ui.theme.generalPadding

class PerformanceGraphItem(
    private val graph: SnapshotStateList<GraphAxis>
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // The snapshot list is passed as it is, so any composable that reads it is recomposed when
        // points change.
        LineChartGraph(
            modifier = Modifier
                .padding(top = generalPadding)
                .aspectRatio(4f / 3f),
            data = graph,
            1
        )
    }
}
