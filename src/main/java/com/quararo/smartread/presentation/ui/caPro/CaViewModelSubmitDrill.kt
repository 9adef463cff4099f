/*
 * Returns repository.submitDrillV2's flow unchanged; the caller collects it and handles each
 * Resource result.
 */
package com.quararo.smartread.presentation.ui.caPro

import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.shared.data.Resource

fun CaViewModel.submitDrill(requestData: SubmitDrillRequestData): Flow<Resource<Unit>> {
    return repository.submitDrillV2(requestData)
}
