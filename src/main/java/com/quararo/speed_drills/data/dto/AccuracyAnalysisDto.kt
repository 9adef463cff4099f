/*
 * Pairs a drill number with its accuracy as a Double.
 */
package com.quararo.speed_drills.data.dto

data class AccuracyAnalysisDto(
    val drillNo: Int,
    val accuracy: Double
)
