/*
 * Places the performance-tab lambda from DescriptiveTestPerformanceLambda as the content of a
 * material Scaffold, leaving every other Scaffold slot at its default.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object DescriptiveTestPerformanceScaffoldLambda {
    val performanceScaffold: @Composable () -> Unit = {
        Scaffold(content = DescriptiveTestPerformanceLambda.performanceTabContent)
    }
}
