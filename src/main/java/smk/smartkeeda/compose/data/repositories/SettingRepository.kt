/*
 * Sends account requests for plan details, single-device logout and logout from all devices
 * through SmartkeedaApi. Each method builds a small JSONObject body and runs the call inside the
 * inherited safeApiCall, whose Resource it returns as is.
 */
package smk.smartkeeda.compose.data.repositories

import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import org.json.JSONObject
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.util.toJsonRequestBody
import smk.smartkeeda.domain.entities.MyPlanMainModel
import smk.smartkeeda.shared.data.Resource
import javax.inject.Inject

@SafeParcelable.Constructor
class SettingRepository @Inject constructor(val api: SmartkeedaApi) : BaseRepository() {
    suspend fun planDetail(userId: Int,examGroupID: Int): Resource<Response<MyPlanMainModel>> {
        // The body carries only UserId; examGroupID is handed to api.planDetail as its own
        // argument, outside the JSON.
        val requestJson = JSONObject().apply {
            put("UserId", userId)
        }
        return safeApiCall {
            api.planDetail(
                requestJson.toJsonRequestBody(),
                examGroupID
            )
        }
    }

    suspend fun logout(
        userId: Int,
        deviceId: String
    ): Resource<Response<Unit>> {
        val requestJson = JSONObject().apply {
            put("UserId", userId)
            put("DeviceId", deviceId)
        }
        return safeApiCall {
            api.logout(requestJson.toJsonRequestBody())
        }
    }

    suspend fun logoutAll(
        userId: Int,
        deviceId: String
    ): Resource<Response<Unit>> {
        // The body has the same fields as in logout; only the endpoint differs, logoutAllDevice
        // instead of logout, so both take the same userId and deviceId pair.
        val requestJson = JSONObject().apply {
            put("UserId", userId)
            put("DeviceId", deviceId)
        }
        return safeApiCall {
            api.logoutAllDevice(requestJson.toJsonRequestBody())
        }
    }
}
