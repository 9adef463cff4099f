/*
 * Bundles a drill id with its time, lifes, question count and type.
 */
package com.quararo.speed_drills.data.dto

data class DrillDetailDto(
    val id: String,
    val time: Long,
    val lifes: Int,
    val noofQues: Int,
    val type: String
)
