/*
 * Immutable value holder describing one drill, including its SkillDto list.
 */
package com.quararo.smartread.data.dto

/**
 * The last four parameters have defaults, so callers may omit them: video defaults to an empty
 * string, the rest to null.
 */
data class DrillDto(
    val id: String,
    val name: String,
    val isFree: Boolean,
    val level: String,
    val isHighlight: Boolean,
    val positiveMarks: Double,
    val negativeMarks: Double,
    val utsr: String,
    val status: String,
    val wordCount: Int,
    val time: Long,
    val ques: Int,
    val skills: List<SkillDto>,
    val passageReadTime: Long,
    val video: String? = "",
    val submitDate: String? = null,
    val para: Int? = null,
    val averageTime: Long? = null
)
