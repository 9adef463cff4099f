/*
 * Pairs a list of speed analysis items with a list of accuracy analysis items.
 */
package com.quararo.speed_drills.data.dto

data class PerformanceGraphDto(
    val speedAnalysis: List<SpeedAnalysisItemDto>,
    val accuracyAnalysis: List<AccuracyAnalysisDto>
)
