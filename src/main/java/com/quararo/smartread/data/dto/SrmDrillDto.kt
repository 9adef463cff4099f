/*
 * Describes a drill's settings and scoring values; every field has a default, so an instance can
 * be built with no arguments.
 */
package com.quararo.smartread.data.dto

data class SrmDrillDto (
    val id: String = "",
    val isDeleted: Boolean = false,
    val isActive: Boolean = true,
    val isFree : Boolean = false,
    val level: String = "",
    val isHighlight: Boolean = false,
    val positiveMarks: Double = 0.0,
    val negativeMarks: Double = 0.0,
    val cutOff: Double = 0.0,
    val time: Long = 0,
    val ques: Int = 0,
    val marks: Double = 0.0,
    val name: String = "",
    val status: String = "",
    val utsr: String = "",
)
