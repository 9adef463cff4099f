/*
 * Turns each authentication and account action into a JSON request for SmartkeedaApi and returns
 * the result as a Resource. Every method follows the same path: it copies its arguments into a
 * JSONObject under fixed PascalCase keys, turns that object into a request body inside the
 * safeApiCall lambda, and passes the body to the api method of the same purpose. The class keeps
 * no state besides the injected api, so each method builds a fresh payload and calls share
 * nothing.
 */
package smk.smartkeeda.compose.data.repositories

import javax.inject.Inject
import org.json.JSONObject
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.response.auth.LoginModel
import smk.smartkeeda.compose.data.response.home.CheckLoginStatus
import smk.smartkeeda.compose.util.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource

/**
 * The api comes in through constructor injection, and safeApiCall is inherited from
 * BaseRepository, which sets the Resource result returned by every method here.
 */
class AuthRepository @Inject constructor(private val api: SmartkeedaApi) :
    BaseRepository() {
    suspend fun checkLoginStatus(
        userId: Int,
        deviceId: String
    ): Resource<Response<CheckLoginStatus>> {
        // Only the payload is built outside the lambda; the body conversion on the next lines runs
        // inside safeApiCall together with the network call.
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        dataJson.put("DeviceId", deviceId)
        // The lambda's api result becomes the Resource that this method returns, unchanged by any
        // further code here.
        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.checkLoginStatus(request)
        }
    }

    suspend fun login(
        email: String,
        password: String,
        deviceId: String
    ): Resource<Response<LoginModel>> {
        val dataJson = JSONObject()
        dataJson.put("Email", email)
        dataJson.put("Password", password)
        dataJson.put("DeviceId", deviceId)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.login(request)
        }
    }
    /**
     * Returns the same LoginModel type as login, but the request carries only the UserId key.
     */
    suspend fun getProfileDetail(
        userId: Int,
    ): Resource<Response<LoginModel>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.getProfileDetail(request)
        }
    }

    /**
     * The parameter rf is sent under the ReferralCode key, as registration also does.
     */
    suspend fun thirdPartyLogin(
        email: String,
        name: String,
        loginVia: String,
        deviceId: String,
        rf: String,
    ): Resource<Response<LoginModel>> {
        val dataJson = JSONObject()
        dataJson.put("Name", name)
        dataJson.put("Email", email)
        dataJson.put("LoginVia", loginVia)
        // No mobile parameter is taken, so this key is always sent with a fixed blank value.
        dataJson.put("Mobile", "")
        dataJson.put("DeviceId", deviceId)
        dataJson.put("ReferralCode", rf)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.thirdPartyLogin(request)
        }
    }

    suspend fun forgotPasswordOTP(email: String): Resource<Response<Unit>> {
        val dataJson = JSONObject()
        dataJson.put("Email", email)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.forgotPasswordOTP(request)
        }
    }

    suspend fun sendSignUpOTP(email: String): Resource<Response<Unit>> {
        val dataJson = JSONObject()
        dataJson.put("Email", email)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.sendSignUpOTP(request)
        }
    }

    /**
     * Sends the same Email key as forgotPasswordOTP plus the OTP key, and expects no body in the
     * Response.
     */
    suspend fun verifyForgotPasswordOTP(email: String, otp: String): Resource<Response<Unit>> {
        val dataJson = JSONObject()
        dataJson.put("Email", email)
        dataJson.put("OTP", otp)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.verifyForgotPasswordOTP(request)
        }
    }

    suspend fun registration(
        email: String,
        name: String,
        mobile: String,
        password: String,
        otp: String,
        rf: String,
        deviceId: String
    ): Resource<Response<LoginModel>> {
        val dataJson = JSONObject()
        dataJson.put("Name", name)
        dataJson.put("Password", password)
        // ConfirmPassword gets the same password argument, so the two fields always match in this
        // request.
        dataJson.put("ConfirmPassword", password)
        dataJson.put("Email", email)
        dataJson.put("OTP", otp)
        dataJson.put("Mobile", mobile)
        dataJson.put("ReferralCode", rf)
        dataJson.put("DeviceId", deviceId)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.registration(request)
        }
    }

    /**
     * Unlike registration, the caller supplies ConfirmPassword separately, so the two values may
     * differ when they reach the server.
     */
    suspend fun changePassword(
        email: String,
        password: String,
        confirmPassword: String
    ): Resource<Response<Unit>> {
        val dataJson = JSONObject()
        dataJson.put("Email", email)
        dataJson.put("Password", password)
        dataJson.put("ConfirmPassword", confirmPassword)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.changePassword(request)
        }
    }

    /**
     * Sends the same UserId and Mobile keys as updateMobileNo, which adds only the OTP key.
     */
    suspend fun UpdateMobileNoOTP(userId: Int, mobileNo: String): Resource<Response<Unit>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        dataJson.put("Mobile", mobileNo)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.updateMobileNoOTP(request)
        }
    }

    suspend fun updateMobileNo(
        userId: Int,
        mobileNo: String,
        otp: String
    ): Resource<Response<Unit>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        dataJson.put("Mobile", mobileNo)
        dataJson.put("OTP", otp)

        return safeApiCall {
            val request = dataJson.toJsonRequestBody()
            api.updateMobileNo(request)
        }
    }
}
