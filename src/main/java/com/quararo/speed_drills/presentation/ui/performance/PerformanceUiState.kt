/*
 * Immutable state with separate solo and marathon load statuses, both starting Idle, plus
 * performance results and arc-animation flags keyed by quiz type.
 */
package com.quararo.speed_drills.presentation.ui.performance

import com.quararo.speed_drills.domain.entities.Performance
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.ui.Status

data class PerformanceUiState(
    val soloStatus: Status = Status.Idle,
    val marathonStatus: Status = Status.Idle,
    val performance: Map<QuizType,Performance> = emptyMap(),
    val animateArc: Map<QuizType,Boolean> = emptyMap()
)
