/*
 * Renders one filter chip in a lazy list. The chip is selected when its category equals the
 * current filter, and it is labelled with the category's value.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quararo.speed_drills.utils.SolutionFilterCategory

class TopItemContent(
    private val items: List<Any>,
    private val uiState: SolutionUiState,
    private val onEvent: (SolutionUiEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every element reached through this index must be a SolutionFilterCategory, or the cast
        // throws.
        val value = items[index] as SolutionFilterCategory
        TopContentItem(
            isSelected = uiState.quesStatusFilter == value,
            text = value.value,
            onClick = {
                onEvent(SolutionUiEvent.UpdateSolutionListFilter(value))
            }
        )
    }
}
