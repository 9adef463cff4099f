/*
 * One-off navigation results: go to the result screen with a nullable analysis, or go back.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import com.quararo.smartread.domain.entities.SrmDrillAnalysis

sealed class GrammarRapidOneOffEvent {
    data class NavigateToResult(val data: SrmDrillAnalysis?) : GrammarRapidOneOffEvent()
    data object NavigateUp : GrammarRapidOneOffEvent()
}
