/*
 * Loads vocabulary question data inside legacySafeApiCall, switching to the retake endpoint when
 * isRetake is true.
 */
package com.quararo.smartread.data.dataSource

import com.quararo.smartread.data.dto.VocabRevisionDataDto
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response

suspend fun RemoteSource.fetchVocabQuesData(
    isRetake: Boolean,
    userId: String,
    testId: String
): Resource<Response<VocabRevisionDataDto>> = legacySafeApiCall {
    // Both branches pass the same userId and testId.
    if(isRetake) api.fetchRetakeVocab(userId, testId)
    else api.fetchVocabQuesData(userId, testId)
}
