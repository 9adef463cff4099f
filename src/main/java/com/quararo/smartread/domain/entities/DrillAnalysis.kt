/*
 * Holds one drill result summary and derives display figures from it: question totals, a
 * negatively marked score, reading and question speeds, and skill ratings drawn from skillAreas.
 * Each figure is recomputed from the fields on every call, and nothing is cached.
 */
package com.quararo.smartread.domain.entities

import com.quararo.smartread.utils.Strength
import com.quararo.smartread.utils.calculateRcLevel
import kotlin.math.roundToLong

data class DrillAnalysis(
    val name: String? = "",
    val examName: String? = "",
    val passageReadTime: Long = 0,
    val wordCount: Int = 0,
    val rank: Int = 0,
    val totalUser: Int = 0,
    val wordsRead: Int = 0,
    val noOfDrills: Int = 0,
    val correct: Int = 1,
    val incorrect: Int = 1,
    val unseen: Int = 0,
    val skipped: Int = 1,
    val skillAreas: List<RcSkillArea> = emptyList(),
    val words: List<AnalysisWord> = emptyList(),
    val accuracy: Float = 0f,
    val skippedPercentage: Float = 0f,
    val wpm: Long = 0,
    val performance: String = "",
    val isLiteMode: Boolean = false,
) {
    /**
     * strongAreas and weakAreas split skillAreas by the strong flag, so each area lands in exactly
     * one list.
     */
    val strongAreas: List<RcSkillArea> get() = skillAreas.filter { it.strong }

    val weakAreas: List<RcSkillArea> get() = skillAreas.filter { !it.strong }


    fun totalQues(): Int {
        return correct + incorrect + skipped + unseen
    }

    fun excellentCount(): String {
        return "${skillAreas.count { it.strength in listOf(Strength.Good, Strength.Excellent) }}/${skillAreas.size}"
    }

    fun readingSkillsLabel(): String {
        // Integer math: 3 of 4 areas Good or Excellent gives 300/4 = 75, which is "Satisfactory".
        // An empty list divides by 1, so it gives 0 and "Very Poor".
        val percentage =
            skillAreas.count { it.strength in listOf(Strength.Good, Strength.Excellent) }
                .times(100).div(skillAreas.size.coerceAtLeast(1))
        val label = when {
            percentage >= 80 -> "Excellent"
            percentage >= 70 -> "Satisfactory"
            percentage >= 50 -> "Average"
            percentage >= 35 -> "Poor"
            else -> "Very Poor"
        }
        return "(${label})"
    }

    fun getAttemptedQues(): Int {
        return correct + incorrect
    }

    /**
     * Each wrong answer costs a quarter mark, and skipped and unseen questions only enlarge the
     * denominator. With 6 correct, 2 incorrect and 2 others: (6 - 0.5) / 10 * 100 = 55.0.
     */
    fun marks(): Double {
        return if (totalQues() != 0)
            ((correct - (incorrect * 0.25)) / totalQues()) * 100 else 0.0
    }

    fun displayRCReadingSpeed(): String {
        return "$wpm wpm"
    }

    fun displayQSpeed(): String {
        if (totalQues() == 0) {
            return "0 spq"
        }
        // A summed timeSpent of 45000 over 10 questions gives 4.5, which rounds to "5 spq".
        return "${((skillAreas.sumOf { it.timeSpent }.toDouble() / totalQues().toDouble()) / 1000).roundToLong()} spq"
    }

    fun displayReadingSpeedStrength(): String {
        return when {
            wpm >= 300 -> "Excellent"
            wpm >= 200 -> "Good"
            wpm >= 120 -> "Average"
            wpm >= 80 -> "Poor"
            else -> "Very Poor"
        }
    }

    fun rcLevel(): Int {
        return calculateRcLevel(skillAreas)
    }

    fun totalSpentTimeOn() {

    }

    fun totalSpentTimeOnQues(): Long {
        return skillAreas.sumOf { it.timeSpent }
    }

    fun avgSpentTimeOnQues(): Long {
        // The long division truncates, and zero questions return 0 rather than dividing by zero.
        return if (totalQues() != 0) totalSpentTimeOnQues() / totalQues() else 0
    }

}
