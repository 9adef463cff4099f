/*
 * Two kinds of live drill, each with a label; both use the same icon.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.R

enum class LiveDrillType(
    val displayText: String,
    val icon: Int
) {
    Lesson("Lesson Based", R.drawable.ic_time),
    Tournament("Tournaments", R.drawable.ic_time)
}
