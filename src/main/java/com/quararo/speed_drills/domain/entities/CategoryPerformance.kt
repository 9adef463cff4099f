/*
 * Holds per-category results: a question count plus the player's, top player's, average and
 * overall accuracies.
 */
package com.quararo.speed_drills.domain.entities

data class CategoryPerformance(
    val id: String,
    val category: String,
    val noOfQues: Int,
    val accuracy: Double,
    val topPlayerAccuracy: Double,
    val averageAccuracy: Double,
    val overallAccuracy: Double
)
