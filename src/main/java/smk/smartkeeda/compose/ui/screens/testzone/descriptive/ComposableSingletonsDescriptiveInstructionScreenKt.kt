/*
 * Builds fixed composable lambdas that render DescriptiveInstructionScreen in its Status.Loading
 * state inside a Scaffold. The scaffold lambda gives the content lambda to Scaffold, which calls
 * it with padding values that the content ignores.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.drillStart.rcDescriptiveInstructionTitles
import smk.smartkeeda.ui.Status

object ComposableSingletonsDescriptiveInstructionScreenKt {

    // Scaffold content: instruction screen in its loading state with sample titles
    internal val loadingInstructionContent: @Composable (PaddingValues) -> Unit = { _: PaddingValues ->
        DescriptiveInstructionScreen(
            Status.Loading,
            "",
            rcDescriptiveInstructionTitles(1800000L, 50),
            emptyList(),
            {}
        )
    }

    /**
     * Passes loadingInstructionContent as Scaffold's content slot, so every instruction-screen
     * preview goes through this one lambda.
     */
    internal val loadingInstructionScaffold: @Composable () -> Unit = {
        Scaffold(content = loadingInstructionContent)
    }
}
