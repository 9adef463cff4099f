/*
 * Renders one question row of a lazy list, showing it only when its status matches the selected
 * filter and reporting taps as a navigation event.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import com.quararo.speed_drills.utils.SolutionFilterCategory

class SolutionItemContent(
    private val items: List<Any>,
    private val uiState: SolutionUiState,
    private val onEvent: (SolutionUiEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every element reached through this index must be a QuizQuestionDetails, or the cast
        // throws.
        val item = items[index] as QuizQuestionDetails
        // The row is visible when its status category equals the filter, or when the filter is
        // All, which lets every row through.
        val shouldDisplay =
            uiState.quesStatusFilter == item.status?.filterCategory ||
                uiState.quesStatusFilter == SolutionFilterCategory.All

        SolutionItem(
            visible = shouldDisplay,
            index = index + 1,
            item = item
        ) {
            onEvent(SolutionUiEvent.NavigateToSolutionDetails(index))
        }
    }
}
