/*
 * Loads all achievements by delegating to the user repository and returns its result unchanged.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.SpeedDrillUserRepository

internal class LoadAchievementFetch(
    private val repository: SpeedDrillUserRepository
) {
    suspend operator fun invoke() = repository.getAllRemoteAchievement()
}
