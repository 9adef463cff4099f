/*
 * Defers the drill submission: invoking it calls the view model's repository with request data
 * fixed at construction and returns the resulting Flow of Resource updates.
 */
package com.quararo.smartread.presentation.ui.drill

import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.shared.data.Resource

class SubmitDrillRequestLambda(private val viewModel: DrillViewModel, private val requestData: SubmitDrillRequestData) {
    suspend operator fun invoke(): Flow<Resource<Unit>> {
        return viewModel.repository.submitDrillV2(requestData)
    }
}
