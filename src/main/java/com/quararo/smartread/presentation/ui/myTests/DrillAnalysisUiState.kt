/*
 * Holds one snapshot of the drill analysis screen; every field has a default, so a fresh instance
 * is an empty, idle state before anything loads.
 */
package com.quararo.smartread.presentation.ui.myTests

import com.quararo.smartread.domain.entities.DrillAnalysis
import com.quararo.smartread.domain.entities.UserRank
import smk.smartkeeda.ui.Status

data class DrillAnalysisUiState(
    val userName: String = "",
    val profileImage: String = "",
    val analysisStatus: Status = Status.Idle,
    val rankStatus: Status = Status.Idle,
    val analysis: DrillAnalysis = DrillAnalysis(),
    val ranks: List<UserRank> = listOf(),
    val avgQuesSpentTime: Long = 0,
    val avgPassageSpentTime: Long = 0,
)
