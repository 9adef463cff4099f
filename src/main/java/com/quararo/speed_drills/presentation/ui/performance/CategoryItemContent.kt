/*
 * Renders the category row at a given index of items through AnimatedVisibility, so the row
 * expands vertically when visibleState becomes true. Every row drawn by one instance shares the
 * same visibleState, so those rows appear together.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.CategoryPerformance

class CategoryItemContent(
    private val items: List<CategoryPerformance>,
    private val visibleState: MutableTransitionState<Boolean>,
    private val onItemClick: (Category) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this lookup throws.
        val categoryPerformance = items[index]
        AnimatedVisibility(
            visibleState = visibleState,
            enter = expandVertically()
        ) {
            CategoryItemAnimatedContent(categoryPerformance, onItemClick)(this)
        }
    }
}
