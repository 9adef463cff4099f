/*
 * Sends the submit request through the repository's submitDrillV2 and returns its result
 * unchanged.
 */
package com.quararo.smartread.presentation.ui.lite

import com.quararo.smartread.domain.entities.SubmitDrillRequestData

internal fun LiteDrillViewModel.submitDrillRequest(
    requestData: SubmitDrillRequestData,
) = repository.submitDrillV2(requestData)
