/*
 * Renders a material Scaffold whose content is DescriptiveTestScreenPreviewLambda's
 * `lambda-1@Scaffold`, which shows DescriptiveTestScreen with a fixed sample state.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object DescriptiveTestScaffoldPreviewLambda {
    val `lambda-1@DescriptiveTestScreenPreview`: @Composable () -> Unit = {
        Scaffold(content = DescriptiveTestScreenPreviewLambda.`lambda-1@Scaffold`)
    }
}
