/*
 * Holds right, wrong and skip counts with matching times, plus marks and accuracy.
 */
package com.quararo.speed_drills.data.dto

/**
 * Only quizType is optional, defaulting to null.
 */
data class DrillResultDto(
    val id: String,
    val right: Int,
    val wrong: Int,
    val skip: Int,
    val rightTime: Long,
    val wrongTime: Long,
    val skipTime: Long,
    val noofQues: Int,
    val marks: Double,
    val accuracy: Double,
    val questionAttemp: Int,
    val quizType: String? = null
)
