/*
 * Groups the counts, accuracy, performance band, marks and time split of one drill's outcome;
 * every field has a default, so DrillResult() builds a blank result.
 */
package com.quararo.speed_drills.domain.entities

import com.quararo.speed_drills.utils.ResultPerformance

data class DrillResult(
    val noOfQuesAttempted: Int = 0,
    val totalQues: Int = 0,
    val correctAnswer: Int = 0,
    val wrongAnswer: Int = 0,
    val skipAnswer: Int = 0,
    val unseenAnswer: Int = 0,
    val accuracy: Double = 0.0,
    val performance: ResultPerformance= ResultPerformance.Low,
    val marks: Double = 8.0,
    val timeDistribution: TimeDistribution = TimeDistribution(),
)
