/*
 * Describes a drill still in progress and builds its card text by branching on the quiz type. Solo
 * drills are shown by chapter title and against a question total, and marathon drills by their
 * length in minutes with an open-ended count.
 */
package com.quararo.speed_drills.domain.entities

import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import java.util.concurrent.TimeUnit
import smk.smartkeeda.shared.util.Utils

data class OnGoingDrill(
        val id:String,
        val status: DrillStatus,
        val noOfQuesSolved: Int,
        val remainingTime:Long,
        val type: QuizType,
        val category: List<Category>,
        val chapter: List<Chapter>,
        val drillDetails: DrillDetails
){
        fun displaySolvedQues():String{
                return when(type){
                        // Solo drills have a fixed question count from drillDetails, so progress
                        // reads like 4/20.
                        QuizType.SoloDrill -> {
                                "Question Solved : $noOfQuesSolved/${drillDetails.noOfQues}"
                        }
                        QuizType.MarathonDrill -> {
                                "Question Solved : $noOfQuesSolved"
                        }
                }
        }
        fun displayTitle():String{
                return when(type){
                        QuizType.SoloDrill -> {
                                chapter.firstOrNull()?.title ?: ""
                        }
                        // toMinutes truncates, so a time of 150000 ms gives 2 Minutes Drill.
                        QuizType.MarathonDrill -> {
                               "${TimeUnit.MILLISECONDS.toMinutes(drillDetails.time).toString()} Minutes Drill"
                        }
                }
        }
        fun displayTimeLeft(): String{
                return Utils.longFormatTime(remainingTime, true)
        }
}
