/*
 * Value holder for one drill's analysis, combining SkillDto items with domain AnalysisWord
 * entities.
 */
package com.quararo.smartread.data.dto

import com.quararo.smartread.domain.entities.AnalysisWord

/**
 * Only drillName, examName and isSmartReadLite are nullable; every other property is required.
 */
data class DrillAnalysisDto(
    val drillName: String?,
    val passageReadTime: Long,
    val wordCount: Int,
    val rank: Int,
    val wordsRead: Int,
    val noOfDrills: Int,
    val skills: List<SkillDto>,
    val words: List<AnalysisWord>,
    val totalUsers: Int,
    val examName: String?,
    val isSmartReadLite: Boolean?
)
