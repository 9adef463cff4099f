/*
 * Renders the performance body for a single quiz type. It reads that type's arc flag and
 * performance from the shared PerformanceUiState, and turns category taps into navigation events
 * tagged with the quiz type.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.quararo.speed_drills.domain.entities.Performance
import com.quararo.speed_drills.utils.QuizType

class PerformanceMainContentCrossFade(
    private val visibleState: MutableTransitionState<Boolean>,
    private val uiState: PerformanceUiState,
    private val quizType: QuizType,
    private val navigateTo: (PerformanceCommonEvent) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: BoxScope
    ) {
        // The Unit key means this runs once per entry into composition, setting the target state
        // so the enter transition starts.
        LaunchedEffect(key1 = Unit) {
            visibleState.targetState = true
        }
        // If the maps have no entry for this quiz type, the arc still animates and a
        // default-constructed Performance is shown.
        PerformanceLayout(
            visibleState = visibleState,
            animateArc = uiState.animateArc[quizType] ?: true,
            performance = uiState.performance[quizType] ?: Performance(),
            onCategorySelected = {
                navigateTo(
                    PerformanceCommonEvent.ToPerformanceGraph(
                        quizType = quizType,
                        category = it
                    )
                )
            }
        )
    }
}
