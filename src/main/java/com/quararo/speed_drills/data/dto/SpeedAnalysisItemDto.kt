/*
 * Pairs an Int drillNo with a Double spendTime as an immutable data class.
 */
package com.quararo.speed_drills.data.dto

data class SpeedAnalysisItemDto(
    val drillNo: Int,
    val spendTime: Double
)
