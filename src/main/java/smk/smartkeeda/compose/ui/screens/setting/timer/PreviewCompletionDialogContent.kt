/*
 * Renders TimerCompletedDialog with hard-coded EXCELLENT-tier feedback and its own remembered
 * visibility flag. This lets the dialog appear without any timer history or screen state.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class PreviewCompletionDialogContent(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // All text here is fixed. The counts, percentage and times are not computed from any run.
        val mockFeedback = PerformanceFeedback(
            tier = PerformanceTier.EXCELLENT,
            title = "Excellent Work!",
            overallMessage = "Fantastic! You tackled 18/20 questions (90%) at an on pace speed, using most of the allocated time effectively.",
            detailedInsights = listOf(
                "Maintaining such high coverage with good pace is excellent.",
                "Question 3 took you 2 min 30 sec, which seems a bit long.",
                "You answered some questions very quickly (e.g., Question 7 in 30 sec). Ensure you're not rushing."
            ), suggestion = "You're doing great. Continue to refine your strategies for even better results."
        )
        // The flag starts true, so the dialog is visible on first composition, and remember keeps
        // its value across recompositions.
        val continueDialog =
            remember { mutableStateOf(true) }
        TimerCompletedDialog(modifier, continueDialog, mockFeedback, {})

    }
}
