/*
 * Closed set of one-off navigation and timeout signals; MoveToResult may carry no analysis, since
 * its data defaults to null, and MoveToDrillSection carries a string.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import com.quararo.smartread.domain.entities.SrmDrillAnalysis

sealed class GrammarMasteryOneOffEvent {
    data class MoveToResult(val data: SrmDrillAnalysis? = null) : GrammarMasteryOneOffEvent()

    data class MoveToDrillSection(val utsr: String) : GrammarMasteryOneOffEvent()

    data object BackToHome : GrammarMasteryOneOffEvent()

    data object DrillTimeOut : GrammarMasteryOneOffEvent()
}
