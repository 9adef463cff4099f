/*
 * Immutable mastery analysis screen state whose defaults give Idle status, a blank user name, a
 * default-constructed analysis and isGrammar false until data loads.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import smk.smartkeeda.ui.Status

data class MasteryAnalysisUiState(
    val status: Status = Status.Idle,
    val userName: String = "",
    val analysis: SrmDrillAnalysis = SrmDrillAnalysis(),
    val isGrammar: Boolean = false,
)
