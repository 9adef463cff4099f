/*
 * Immutable screen state holding one status and two separate drill history lists, both empty by
 * default.
 */
package com.quararo.speed_drills.presentation.ui.drillHistory

import com.quararo.speed_drills.domain.entities.DrillHistory
import smk.smartkeeda.ui.Status

data class DrillHistoryUiState(
    val status: Status = Status.Idle,
    val soloDrillHistory: List<DrillHistory> = emptyList(),
    val marathonDrillHistory: List<DrillHistory> = emptyList(),
)
