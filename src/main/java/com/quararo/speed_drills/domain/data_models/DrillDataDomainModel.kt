/*
 * Holds one drill's restorable state: its ids, the question list with the current position, the
 * answer streak, the time spent out of the total, and the lives.
 */
package com.quararo.speed_drills.domain.data_models

import com.quararo.speed_drills.presentation.component.QuizQuestionDetails

data class DrillDataDomainModel(
    val quizId: String,
    val drillTypeId: String,
    val currentQuestionIndex: Int,
    val correctAnswerStreak: Int,
    val spentTime: Long,
    val totalTime: Long,
    val userLives: Float,
    val totalLives: Int,
    val question: List<QuizQuestionDetails>,
)
