/*
 * Holds one section's name, score, maximum and icon, and renders them as a label.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

import java.util.Locale
import kotlin.math.roundToInt
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.descriptiveScore

data class DescTestSecResult(
    val name: String = "",
    val maxScore: Double = 0.0,
    val score: Double = 0.0,
    val icon: String = "",
) {
    /**
     * Prints descriptiveScore(score) to two decimals in the default locale, then maxScore rounded
     * to the nearest integer; with name "Essay", a descriptiveScore of 7.5 and maxScore 10.0 this
     * gives "Essay 7.50/10".
     */
    fun getTextValue() =
        "$name ${String.format(Locale.getDefault(), "%.2f", descriptiveScore(score))}/${maxScore.roundToInt()}"
}
