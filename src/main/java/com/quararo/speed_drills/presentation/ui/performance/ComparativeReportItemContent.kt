/*
 * Wraps the comparative report as a lazy-list item that expands vertically into view, drawing
 * ComparativeReportAnimatedContent for the given performance.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quararo.speed_drills.domain.entities.Performance

class ComparativeReportItemContent(
    private val visibleState: MutableTransitionState<Boolean>, private val performance: Performance
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Setting visibleState's target to true from outside starts the expansion. A state created
        // already visible shows the report without animating.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = expandVertically()
        ) {
            ComparativeReportAnimatedContent(performance)(this)
        }
    }
}
