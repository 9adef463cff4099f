/*
 * Summarises one drill attempt's counts, rank and time, and derives skipped totals, accuracy and a
 * penalised score.
 */
package com.quararo.smartread.domain.entities

import smk.smartkeeda.shared.util.safeDivide

data class SrmDrillAnalysis(
    val drillName: String = "",
    val userRank: Int? = null,
    val totalUsers: Int = 0,
    val timeTaken: Long = 0,
    val correct: Int = 0,
    val wrong: Int = 0,
    val skipped: Int = 0,
    val ques: Int = 0,
    val unseen: Int = 0,
) {
    fun totalSkipped(): Int {
        return skipped + unseen
    }

    fun accuracy(): Double {
        // Skipped and unseen items are left out of the denominator: 6 correct and 2 wrong give
        // 75.0.
        return safeDivide(correct, correct + wrong) * 100
    }

    fun score(): Double {
        // Each wrong answer costs a quarter mark: 8 correct and 4 wrong score 7.0.
        return correct - wrong * 0.25
    }
}
