/*
 * Pairs an id with its avgSpeed and answerby values, both Doubles.
 */
package com.quararo.speed_drills.data.dto

data class DrillAverageDataDto(
    val id: String,
    val avgSpeed: Double,
    val answerby: Double
)
