/*
 * Pairs a tier with display text; insights default to empty and the suggestion to null.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

data class PerformanceFeedback(
    val tier: PerformanceTier,
    val title: String,
    val overallMessage: String,
    val detailedInsights: List<String> = emptyList(),
    val suggestion: String? = null
)
