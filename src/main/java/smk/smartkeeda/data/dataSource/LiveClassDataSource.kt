/*
 * Builds JSON request bodies for the live class endpoints and sends each one through
 * legacySafeApiCall, inherited from BaseRemoteSource, which returns the result wrapped in a
 * Resource. Every method except getChapters copies its arguments into a fresh JSONObject, converts
 * it with toJsonRequestBody and passes it to the matching LiveClassApi call. Methods share no
 * state beyond the injected api, so they can be called in any order.
 */
package smk.smartkeeda.data.dataSource

import javax.inject.Inject
import org.json.JSONObject
import smk.smartkeeda.data.api.LiveClassApi
import smk.smartkeeda.data.dto.live_class.GetChaptersDto
import smk.smartkeeda.data.dto.live_class.GetDrillDataDto
import smk.smartkeeda.data.dto.live_class.GetDrillDto
import smk.smartkeeda.data.dto.live_class.LiveChatResponseDto
import smk.smartkeeda.data.dto.live_class.LiveDrillSolutionDto
import smk.smartkeeda.data.dto.live_class.LivePreviousDrillDto
import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response

class LiveClassDataSource @Inject constructor(
    val api: LiveClassApi,
) : BaseRemoteSource() {

    /**
     * Sends userid with isTesting fixed to false. The key is lowercase userid here, in getPrevious
     * and in getSolution, but userId in getDrillData, updateUserSelection and oldChatMessage, so
     * each body keeps its own spelling.
     */
    suspend fun getDrill(userId: String): Resource<Response<GetDrillDto>> {
        val jsonObject = JSONObject().apply {
            put("userid", userId)
            put("isTesting", false)
        }
        return legacySafeApiCall {
            api.getDrill(jsonObject.toJsonRequestBody())
        }
    }

    suspend fun getPrevious(userId: String, chapterId: String?): Resource<Response<List<LivePreviousDrillDto>>> {
        val jsonObject = JSONObject().apply {
            put("userid", userId)
            put("isTesting", false)
            // org.json removes a key when it is put with a null value, so a null chapterId leaves
            // chapterId out of the body instead of sending null.
            put("chapterId", chapterId)
        }
        return legacySafeApiCall {
            api.getPreviousDrill(jsonObject.toJsonRequestBody())
        }
    }

    /**
     * This is the only call that sends no request body, and it is still wrapped in
     * legacySafeApiCall.
     */
    suspend fun getChapters(): Resource<Response<List<GetChaptersDto>>> =
        legacySafeApiCall {
            api.getChapters()
        }

    suspend fun getSolution(
        userId: String,
        liveDrillId: String,
        udsr: String,
    ): Resource<Response<LiveDrillSolutionDto>> {
        val jsonObject = JSONObject().apply {
            put("userid", userId)
            put("liveDrillId", liveDrillId)
            put("udsr", udsr)
        }
        return legacySafeApiCall {
            api.getSolutionData(jsonObject.toJsonRequestBody())
        }
    }

    suspend fun getDrillData(
        userId: String,
        liveDrillId: String,
    ): Resource<Response<GetDrillDataDto>> {
        val jsonObject = JSONObject().apply {
            put("userId", userId)
            put("liveDrillId", liveDrillId)
        }
        return legacySafeApiCall {
            api.getDrillData(jsonObject.toJsonRequestBody())
        }
    }

    suspend fun updateUserSelection(
        udsr: String,
        userId: String,
        drillId: String,
        questionId: String,
        selOpt: String,
        spendTime: Long,
    ): Resource<Response<String>> {
        val jsonObject = JSONObject().apply {
            put("udsr", udsr)
            put("userId", userId)
            put("drillId", drillId)
            put("questionId", questionId)
            put("selOpt", selOpt)
            // spendTime is sent as a JSON number, not a string, and no range check is done here.
            put("spendTime", spendTime)
        }
        return legacySafeApiCall {
            api.updateUserSelection(jsonObject.toJsonRequestBody())
        }
    }

    suspend fun oldChatMessage(
        userId: String,
        drillId: String,
        pageNo: Int,
    ): Resource<Response<LiveChatResponseDto>> {
        val jsonObject = JSONObject().apply {
            put("userId", userId)
            put("drillId", drillId)
            // pageNo is passed as given, with no bounds check.
            put("pageNo", pageNo)
        }
        return legacySafeApiCall {
            api.oldChatMessage(jsonObject.toJsonRequestBody())
        }
    }

}
