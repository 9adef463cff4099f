/*
 * Reading metrics and status parsing for SmartRead screens.
 */
package com.quararo.smartread.utils

import com.quararo.smartread.domain.entities.RcSkillArea
import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun calculateWpm(totalWord: Int, totalTime: Long): Long {
    // wpm = words Read/Total word spent time (in minutes)
    if (totalTime == 0L || totalWord == 0) return 0L
    // Milliseconds converted to minutes: 300 words in 120000 ms gives 150 words per minute.
    val wpm = totalWord / (totalTime / 1000.0 / 60)
    return wpm.roundToLong()
}

fun calculateRcLevel(skills: List<RcSkillArea>): Int {
    var sum = 0
    skills.forEach { sum += it.strength.value }
    val totalPoints = skills.size * 5
    if (totalPoints == 0) return 0
    // Percent of maximum strength: strengths 3 and 4 give 7 of 10, so 70.
    val avg = sum.toDouble() / totalPoints * 100

    return avg.roundToInt()
}

fun stringToTestStatus(status: String): TestStatus {
    // Exact, case-sensitive match on apiValue.
    return TestStatus.entries.find { it.apiValue == status } ?: TestStatus.LOCKED
}
