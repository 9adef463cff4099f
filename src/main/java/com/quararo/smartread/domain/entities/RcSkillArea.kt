/*
 * Holds one skill area's answer counts, time spent and strength rating, and derives a whole
 * percent and a per-item time from them.
 */
package com.quararo.smartread.domain.entities

import com.quararo.smartread.utils.Strength
import kotlin.math.roundToInt

data class RcSkillArea(
    val title: String,
    val strong: Boolean,
    val correct: Int = 1,
    val incorrect: Int = 1,
    val skipped: Int = 1,
    val score: Double = 0.0,
    val accuracy: Double = 0.0,
    val unseen: Int = 0,
    val strength: Strength = Strength.Average,
    val timeSpent: Long = 0,
) {
    /**
     * Scales accuracy by 100 and rounds, e.g. 0.756 gives 76; a NaN accuracy makes roundToInt
     * throw, which falls back to 0.
     */
    val accuracry: Int
        get() = if (accuracy == 0.0) {
            0
        } else {
            try {
                (accuracy * 100).roundToInt()
            } catch (e: Exception) {
                0
            }
        }

    val speed: Long
        get() {
            val attempted = correct + incorrect + skipped + unseen
            // Average milliseconds per item, unseen included, rounded to whole seconds: 25000 ms
            // over 4 items is 6.25 s, giving 6000.
            return if (attempted == 0) 0 else
                (timeSpent.toDouble() / attempted / 1000).roundToInt().times(1000).toLong()
        }
}
