/*
 * Shows the fixed "Sections" heading as a lazy-grid item, using the shared performance header with
 * no extra padding.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object PerformanceSectionsHeaderItem {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        PerformanceTabContentHeader(
            text = "Sections"
        )
    }
}
