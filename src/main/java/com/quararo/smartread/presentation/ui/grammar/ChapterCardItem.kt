/*
 * Renders the drill at a lazy list index as a ChapterCard, and turns its buy, solution, analysis
 * and start clicks into GrammarListUiEvent values passed to onEvent.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quararo.smartread.domain.entities.GRDrill

class ChapterCardItem(
    private val items: List<@JvmSuppressWildcards Any>,
    private val onEvent: (GrammarListUiEvent) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // This fails with a cast error unless items holds a GRDrill at index.
        val item = items[index] as GRDrill

        ChapterCard(
            grDrill = item,
            onBuyClick = { onEvent(GrammarListUiEvent.OnBuyClick) },
            onSolutionClick = { onEvent(GrammarListUiEvent.NavigateToSolution(item)) },
            onAnalysisClick = { onEvent(GrammarListUiEvent.NavigateToAnalysis(item)) },
            onStartClick = { onEvent(GrammarListUiEvent.NavigateToDrill(item)) }
        )
    }
}
