/*
 * Holds one finished drill's record and turns it into display strings and into the arguments the
 * result screen is opened with.
 */
package com.quararo.speed_drills.domain.entities

import com.quararo.speed_drills.presentation.ui.result.ResultArgs
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType

data class DrillHistory(
    val id: String,
    val timeStamp: String,
    val drillNo: Int,
    val marks: Double,
    val accuracy: Double,
    val type: QuizType,
    val totalQues: Int,
    val chapter: List<Chapter>,
    val status: DrillStatus
){
    fun displayTitle(): String {
        return "Drill No $drillNo"
    }
 /**
  * Uses the passed quizType, not this drill's own type; category and achievements are left empty.
  */
 fun toResultArgs(quizType: QuizType): ResultArgs {
        // The timestamp, marks, accuracy, question count and status are not carried into the
        // arguments.
        return ResultArgs(
            quizId = id,
            chapters = chapter,
            category = "",
            quizType = quizType,
            achievements = emptyList()
        )
    }
    fun displayAccuracy(): String {
        // Rounds to one decimal place using the default locale, so an accuracy of 87.46 shows as
        // 87.5%.
        val s = "%.1f".format(accuracy)
        return "$s%"

    }
}
