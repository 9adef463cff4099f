/*
 * Holds one chapter's accuracy, attempts and time spent, and derives a strength band and a
 * formatted accuracy string from the accuracy.
 */
package com.quararo.speed_drills.domain.entities

import com.quararo.speed_drills.utils.TopicStrength

data class ChapterPerformance(
    val id:String,
    val chapter:String,
    val accuracy:Float,
    val quesAttempted: Int,
    val spentTime:Float,

    ){
    /**
     * Upper bounds are inclusive, so 30 is POOR and 30.5 is AVERAGE; negative values fall into
     * POOR, while anything above 100 throws.
     */
    val topicStrength: TopicStrength get() {
        return if(accuracy <= 30f){
            TopicStrength.POOR
        } else if(accuracy <= 60f) {
            TopicStrength.AVERAGE
        } else if (accuracy <= 80f) {
            TopicStrength.GOOD
        } else if(accuracy <= 100f)
            TopicStrength.EXCELLENT
        else
            throw Exception("invalid accuracy")
    }
    /**
     * Rounds to two decimals in the default locale, so 72.456 gives "72.46 %".
     */
    fun displayAccuracy():String{
        return "${"%.2f".format(accuracy)} %"
    }
}
