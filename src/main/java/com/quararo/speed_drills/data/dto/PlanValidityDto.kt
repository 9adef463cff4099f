/*
 * Holds trial counts, a validity value and an activation flag, each defaulting to zero or false.
 */
package com.quararo.speed_drills.data.dto

data class PlanValidityDto(
    val totalTrial: Int = 0,
    val soloTrial: Int = 0,
    val marathonTrial: Int = 0,
    val validityFor: Int = 0,
    val planActivated: Boolean = false
)
