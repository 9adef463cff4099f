/*
 * Wraps solution questions in a list that is nullable and has no default.
 */
package com.quararo.speed_drills.data.dto

data class DrillSolutionDto(
    val questions: List<QuestionDto>?
)
