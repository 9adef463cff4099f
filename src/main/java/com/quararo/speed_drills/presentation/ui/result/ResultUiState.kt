/*
 * Result screen state, with separate statuses for loading the result and for starting a replay.
 */
package com.quararo.speed_drills.presentation.ui.result

import com.quararo.speed_drills.domain.entities.DrillResult
import smk.smartkeeda.ui.Status

data class ResultUiState(
    val resultStatus: Status = Status.Idle,
    val playAgainStatus: Status = Status.Idle,
    val drillResult: DrillResult = DrillResult(),
)
