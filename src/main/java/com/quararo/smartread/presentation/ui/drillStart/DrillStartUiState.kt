/*
 * Drill start screen state, holding only a status that begins as Status.Idle.
 */
package com.quararo.smartread.presentation.ui.drillStart

import smk.smartkeeda.ui.Status

data class DrillStartUiState(
    val status: Status = Status.Idle
)
