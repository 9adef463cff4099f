/*
 * Draws the comparative report for one Performance by handing its performanceList to
 * ComparativeReportLayout, inside an animated visibility scope.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.quararo.speed_drills.domain.entities.Performance

class ComparativeReportAnimatedContent(
    private val performance: Performance
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ComparativeReportLayout(performance.performanceList)
    }
}
