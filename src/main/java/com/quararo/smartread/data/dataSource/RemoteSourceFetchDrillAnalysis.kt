/*
 * Loads a drill analysis inside legacySafeApiCall, picking the endpoint by whether utsr is
 * present.
 */
package com.quararo.smartread.data.dataSource

import com.quararo.smartread.data.dto.DrillAnalysisDto
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response

suspend fun RemoteSource.fetchDrillAnalysis(
    utsr: String?,
    userId: String,
    examId: String,
): Resource<Response<DrillAnalysisDto>> = legacySafeApiCall {
    // A null utsr requests the analysis by examId; otherwise examId goes unused.
    if (utsr == null) api.getUserAnalysis(userId, examId) else api.fetchDrillAnalysis(
        userId,
        utsr
    )
}
