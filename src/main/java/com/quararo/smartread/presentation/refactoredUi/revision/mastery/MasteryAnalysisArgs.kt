/*
 * Holds two required string identifiers, an optional drill analysis defaulting to null, and two
 * flags defaulting to false.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import com.quararo.smartread.domain.entities.SrmDrillAnalysis

data class MasteryAnalysisArgs(
    val utsr: String,
    val testId: String,
    val srmAnalysis: SrmDrillAnalysis? = null,
    val isGrammarRapid: Boolean = false,
    val isGrammarMastery: Boolean = false
)
