package com.quararo.smartread.data.dataSource

import com.quararo.smartread.data.dto.VocabRevisionDataDto
import smk.smartkeeda.shared.data.Response

suspend fun RemoteSource.fetchVocabQuesData(
    isRetake: Boolean,
    userId: String,
    testId: String
): Response<VocabRevisionDataDto> {
    // Retakes go to a separate endpoint with the same userId and testId.
    return if(isRetake) api.fetchRetakeVocab(userId, testId)
    else api.fetchVocabQuesData(userId, testId)
}
