/*
 * Describes one mastery test's marking scheme, cut-off, time limit, question count, level and
 * status.
 */
package com.quararo.smartread.domain.entities

import com.quararo.smartread.utils.DrillLevel
import com.quararo.smartread.utils.TestStatus

/**
 * Every parameter has a default, so MasteryDrillData() gives a zeroed instance with empty strings,
 * START status and EASY level.
 */
data class MasteryDrillData(
    val testId: String = "",
    val utsr: String = "",
    val positiveMarks: Double = 0.0,
    val negativeMarks: Double = 0.0,
    val cutOff: Double = 0.0,
    val time: Long = 0L,
    val totalQues: Int = 0,
    val marks: Double = 0.0,
    val name: String = "",
    val status: TestStatus = TestStatus.START,
    val level: DrillLevel = DrillLevel.EASY,
    val isLiteMode: Boolean = false
)
