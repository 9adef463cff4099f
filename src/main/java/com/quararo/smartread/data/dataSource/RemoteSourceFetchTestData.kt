/*
 * Loads a user's test data inside legacySafeApiCall, using a separate reattempt endpoint when
 * isReattempt is set.
 */
package com.quararo.smartread.data.dataSource

import com.quararo.smartread.data.dto.GetUserTestResponseDto
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response

suspend fun RemoteSource.fetchTestData(isReattempt: Boolean,userId:String,utsr:String,testId:String): Resource<Response<GetUserTestResponseDto>> = legacySafeApiCall {
   // A first attempt sends utsr and testId joined by a hyphen as a single id.
   if(!isReattempt) api.fetchTestData(userId, "$utsr-$testId")
    else api.reAttemptVocab(userId, testId, utsr)
}
