/*
 * Requests the initial performance-graph details from the home view model, using the quiz type and
 * category carried in the graph arguments supplied at construction.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.presentation.ui.performance.PerformanceGraphArgs
import kotlinx.coroutines.CoroutineScope

internal class InitPerformanceGraphFetchDetails(
    private val viewModel: HomeViewModel,
    private val args: PerformanceGraphArgs
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.fetchInitialGraphsDetails(args.quizType, args.category)
    }
}
