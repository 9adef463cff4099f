/*
 * Describes one drill: its level, cut-off, time, question count and status as a string.
 */
package com.quararo.smartread.data.dto

data class GRDrillDto(
    val id: String,
    val utsr: String,
    val name: String?,
    val isActive: Boolean,
    val isSmartReadMasteryTest: Boolean,
    val isRapidFire:Boolean=true,
    val level: String,
    val cutOff: Int,
    val time: Int,
    val isLastDrill: Boolean,
    val ques: Int,
    val status: String
)
