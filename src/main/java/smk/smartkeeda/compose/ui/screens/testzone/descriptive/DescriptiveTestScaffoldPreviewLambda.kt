/*
 * Renders a material Scaffold whose content is DescriptiveTestScreenPreviewLambda's
 * sampleScreenContent, which shows DescriptiveTestScreen with a fixed sample state.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object DescriptiveTestScaffoldPreviewLambda {
    val sampleScreenScaffold: @Composable () -> Unit = {
        Scaffold(content = DescriptiveTestScreenPreviewLambda.sampleScreenContent)
    }
}
