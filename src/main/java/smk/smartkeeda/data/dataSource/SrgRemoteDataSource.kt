/*
 * Calls SmartReadGApi for mock drills, an authentication check, and vocabulary revision lists and
 * analysis. Each request runs inside legacySafeApiCall, inherited from BaseRemoteSource, so
 * callers get its wrapped result rather than the raw API response. The class holds only the
 * injected API.
 */
package smk.smartkeeda.data.dataSource

import javax.inject.Inject

import org.json.JSONObject

import smk.smartkeeda.data.api.SmartReadGApi
import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.data.VerifyDto
import smk.smartkeeda.shared.util.VocabRevisionType

class SrgRemoteDataSource @Inject constructor(
    private val apiService: SmartReadGApi
) : BaseRemoteSource() {

    suspend fun getCaMockDrillList(
        examId : String,
        chapterId: String,
        userId : String
    ) = legacySafeApiCall {
        // The argument order differs from this method's parameters: userId goes first, then
        // examId, then chapterId.
        apiService.getMockDrills(userId, examId, chapterId)
    }

    suspend fun verifyAuthentication(
        appUserId: String,
        srUserId: String
    ): Resource<Response<VerifyDto>> {
        // The JSON body is built outside the wrapped call, and only the conversion and the request
        // run inside it.
        val jSONObject = JSONObject()
        jSONObject.put("userId", appUserId)
        jSONObject.put("objectId", srUserId)
        return legacySafeApiCall {
            val jsonBody = jSONObject.toJsonRequestBody()
            apiService.verify(jsonBody)
        }
    }

    suspend fun fetchVocabList(
        userId: String,
        chapterId: String,
        type: VocabRevisionType,
        examId: String = "402"
    ) = legacySafeApiCall {
        apiService.fetchVocabRevisionList(
            userId = userId,
            examId = examId,
            type = type.apiValue,
            chapterId = chapterId
        )
    }

    suspend fun fetchVocabRevisionAnalysis(userId: String, udsr: String) = legacySafeApiCall {
        apiService.fetchVocabAnalysis(userId, udsr)
    }
}
