/*
 * Six performance grades declared from best to worst, so ordinal order follows rank.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

enum class PerformanceTier {
    EXCEPTIONAL,
    EXCELLENT,
    GOOD,
    AVERAGE,
    NEEDS_IMPROVEMENT,
    POOR
}
