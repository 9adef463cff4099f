/*
 * Carries one drill's running state together with its list of QuestionDto items.
 */
package com.quararo.speed_drills.data.dto

/**
 * Every field is required, with no defaults.
 */
data class DrillDataDto(
    val id: String,
    val drillId:String,
    val currentQuestions: Int,
    val status: String,
    val type: String,
    val time: Long,
    val timeSpend: Long,
    val userLifes: Double,
    val totalLifes: Int,
    val noOfQues: Int,
    val questions: List<QuestionDto>,
    val correctAnswerStreak: Int
)
