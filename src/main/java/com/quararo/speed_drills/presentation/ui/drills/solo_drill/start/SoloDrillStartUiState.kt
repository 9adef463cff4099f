/*
 * Immutable state holder with two Status fields, quiz details and display flags, plus a helper
 * that formats the question count.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.start

import smk.smartkeeda.ui.Status

data class SoloDrillStartUiState(
    val status: Status = Status.Idle,
    val quizStatus: Status = Status.Idle,
    val category: String = "",
    val chapter: String = "",
    val noOfQues: Int = 0,
    val marks: Int = 0,
    val time: Long = 0L,
    val isEngLang: Boolean = true,
    val shouldPromptHowTo: Boolean = false,
    val isNewQuiz: Boolean = true,
    val showUpgradePlan: Boolean = true
) {
    /**
     * A count of 0 becomes an empty string so an unset count shows as blank; 25 becomes "25".
     */
    fun displayNoOfQues() = when (noOfQues) {
        0 -> ""
        else -> noOfQues.toString()
    }
}
