/*
 * Immutable record of a drill's progress counters, times and lives, with chapter and category
 * lists both typed as MainCategoryDto; every field is required.
 */
package com.quararo.speed_drills.data.dto

data class OnGoingDrillsDto(
    val id:String,
    val drillId:String,
    val status:String,
    val timeSpend:Long,
    val attemptQues:Int,
    val totalTime:Long,
    val userLifes:Double,
    val totalLifes:Int,
    val noofQues:Int,
    val type:String,
    val chapters:List<MainCategoryDto>,
    val categories:List<MainCategoryDto>,
    val currentQuestions:Int
)
