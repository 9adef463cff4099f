/*
 * Starts the performance graph by asking the home view model to fetch the graph for the chapter
 * fixed at construction.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.entities.Chapter
import kotlinx.coroutines.CoroutineScope

internal class InitPerformanceGraphFetchChapter(
    private val viewModel: HomeViewModel,
    private val defaultChapter: Chapter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.fetchGraph(defaultChapter)
    }
}
