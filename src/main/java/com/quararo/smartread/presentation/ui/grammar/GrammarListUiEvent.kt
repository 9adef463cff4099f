/*
 * A sealed set of actions the grammar list screen emits. The object events carry no data, while
 * the navigation events each carry the selected GRDrill.
 */
package com.quararo.smartread.presentation.ui.grammar

import com.quararo.smartread.domain.entities.GRDrill

sealed class GrammarListUiEvent {
    data object NavigateUp : GrammarListUiEvent()
    data object LoadInitialData : GrammarListUiEvent()
    data class NavigateToDrill(val data: GRDrill) : GrammarListUiEvent()
    data class NavigateToAnalysis(val drill: GRDrill) : GrammarListUiEvent()
    data class NavigateToSolution(val drill: GRDrill) : GrammarListUiEvent()
    data object OnBuyClick : GrammarListUiEvent()
}
