/*
 * Supplies a composable content slot that takes PaddingValues and renders PerformanceTabContent
 * with a Success state, demo data from demoDescPerformanceData and a fixed set of three
 * selected sections.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import smk.smartkeeda.ui.Status

internal object DescriptiveTestPerformanceLambda {
    /**
     * The padding argument is discarded, so the content is not inset by any enclosing Scaffold,
     * and onEvent does nothing.
     */
    val performanceTabContent: @Composable (PaddingValues) -> Unit = { _ ->
        PerformanceTabContent(
            status       = Status.Success,
            list         = demoDescPerformanceData(),
            selectedSections = setOf(
                "Email Writing",
                "Situation Analysis",
                "Precis Writing"
            ),
            onEvent      = {}
        )
    }
}
