/*
 * Five pacing buckets, fastest to slowest, chosen from a time-to-benchmark ratio.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

enum class PacingStatus {
    VERY_FAST, FAST, ON_PACE, SLOW, VERY_SLOW
}
