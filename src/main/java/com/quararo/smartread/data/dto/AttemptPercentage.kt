/*
 * Holds per-option answer counts for a question and turns one option's count into a whole-number
 * percentage of all five counts.
 */
package com.quararo.smartread.data.dto

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.safeDivide
import kotlin.math.roundToInt

data class AttemptPercentage(
    val optA: Long,
    val optB: Long,
    val optC: Long,
    val optD: Long,
    val optE: Long
) {
    fun getPercentage(index: OptionIndex): Int {
        // Any OptionIndex other than A to E counts as zero selections.
        val selectedOption = when (index) {
            OptionIndex.A -> optA
            OptionIndex.B -> optB
            OptionIndex.C -> optC
            OptionIndex.D -> optD
            OptionIndex.E -> optE
            else -> 0L
        }
        val totalOptions = optA + optB + optC + optD + optE
        // For example, 1 pick out of 8 gives 0.125, which scales to 12.5 and rounds to 13.
        return (safeDivide(selectedOption,totalOptions) * 100).roundToInt()
    }
}
