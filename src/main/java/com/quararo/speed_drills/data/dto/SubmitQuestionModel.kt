/*
 * Records one answered question for submission: its chapter, time spent, correctness and the
 * selected option.
 */
package com.quararo.speed_drills.data.dto

import smk.smartkeeda.shared.util.OptionIndex

data class SubmitQuestionModel(
    val questionId: String,
    val chapterId:String,
    val spentTime: Long,
    val isCorrect: Boolean,
    val selOptIn: OptionIndex
)
