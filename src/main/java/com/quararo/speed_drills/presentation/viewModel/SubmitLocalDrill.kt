/*
 * Wraps the repository's upload of local drills as an extension that returns a flow of resources
 * holding a nullable achievement list.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.domain.entities.Achievement

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.shared.data.Resource

internal suspend fun SpeedDrillQuizRepository.submitLocalDrill(): Flow<Resource<List<Achievement>?>> {
    return submitLocalDrillToRemote()
}
