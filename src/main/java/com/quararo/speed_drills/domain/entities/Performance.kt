/*
 * Groups a question total and overall accuracy with per-category results.
 */
package com.quararo.speed_drills.domain.entities

data class Performance(
    val totalNoOfQues: Int = 0,
    val overallAccuracy: Double = 0.0,
    val performanceList: List<CategoryPerformance> = listOf(),
)
