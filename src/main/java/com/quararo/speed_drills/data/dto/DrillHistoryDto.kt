/*
 * Summarizes one drill attempt's marks, accuracy and date.
 */
package com.quararo.speed_drills.data.dto

/**
 * Omitted chapters default to an empty list, but an explicit null is still allowed.
 */
data class DrillHistoryDto(
    val id: String,
    val drillNo: Int,
    val status: String,
    val marks: Double,
    val accuracy: Double,
    val qAttemp: Int,
    val noofQues: Int,
    val date: Long,
    val quizType: String? = null,
    val chapters: List<MainCategoryDto>? = emptyList()
)
