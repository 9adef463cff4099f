/*
 * Holds one drill submission: remaining life, status, answer streak, per-question answers, unused
 * question ids and current question count.
 */
package com.quararo.speed_drills.data.dto

import com.quararo.speed_drills.utils.DrillStatus

data class SubmitDrillRequest(
    val quizId: String,
    val remainingLife: Float,
    val status: DrillStatus,
    val correctAnswerStreak:Int,
    val questions: List<SubmitQuestionModel>,
    val unUsedQuestion: List<String>,
    val currentQuestions:Int
)
