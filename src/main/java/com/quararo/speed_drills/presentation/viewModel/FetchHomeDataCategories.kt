/*
 * Loads the home screen's drill categories by delegating to the repository and returns its result
 * unchanged.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository

internal class FetchHomeDataCategories(
    private val repository: SpeedDrillQuizRepository,
) {
    suspend operator fun invoke() = repository.fetchDrillCategories()
}
