/*
 * Describes a drill's id, time limit, lives, question count and quiz type, and renders the time in
 * minutes.
 */
package com.quararo.speed_drills.domain.entities

import com.quararo.speed_drills.utils.QuizType
import java.util.concurrent.TimeUnit

data class DrillDetails(
    val id:String,
    val time:Long,
    val lives:Int,
    val noOfQues:Int,
    val type: QuizType
){
    /**
     * time is read as milliseconds and truncated, so 90000 shows as "1 Minutes".
     */
    fun displayDrillTime():String{
        val timeMin = TimeUnit.MILLISECONDS.toMinutes(time)
        return "$timeMin Minutes"
    }
}
