/*
 * Records one chapter's attempts, accuracy and time spent, linked by chapter and category ids.
 */
package com.quararo.speed_drills.data.dto

data class PerformanceByChapterDto(
    val id:String,
    val chapterId:String,
    val categoryId:String,
    val chapterName:String,
    val attempt:Int,
    val accuracy:Double,
    val timeSpend:Double
)
