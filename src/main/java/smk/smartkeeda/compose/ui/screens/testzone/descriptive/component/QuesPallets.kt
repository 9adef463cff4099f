/*
 * Pairs each question palette state with a drawable resource and a Compose content colour, so one
 * enum value carries both.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.R

internal enum class QuesPallets(
    @DrawableRes val icon: Int,
    val contentColor:Color
) {
    Attempted(icon = R.drawable.ic_answered, contentColor = Color.White),
    UnAttempted(icon = R.drawable.ic_unanswerd, contentColor = Color.White),
    /**
     * UnSeen is the only state with black content; every other state uses white.
     */
    UnSeen(icon = R.drawable.ic_unseen, contentColor = Color.Black),
    Marked(icon = R.drawable.ic_mark_for_review, contentColor = Color.White),
    MarkedAndAttempted(icon = R.drawable.ic_attemp_answer, contentColor = Color.White),
}
