/*
 * Fetches ongoing drills by delegating directly to the repository and returns its result
 * unchanged.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository

internal class CheckForOngoingQuizFetchDrills(
    private val repository: SpeedDrillQuizRepository,
) {
    suspend operator fun invoke() = repository.fetchOngoingDrills()
}
