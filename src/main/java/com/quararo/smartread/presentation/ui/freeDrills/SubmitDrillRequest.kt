/*
 * Forwards a drill submission request to the repository's submitDrillV2 and returns the resulting
 * flow of Resource values unchanged.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import com.quararo.smartread.domain.entities.SubmitDrillRequestData

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.shared.data.Resource

internal suspend fun submitDrillRequest(
    model: FreeDrillViewModel,
    request: SubmitDrillRequestData
): Flow<Resource<Unit>> {

    val result = model.repository.submitDrillV2(
        request
    )



    return result
}
