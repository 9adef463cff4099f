/*
 * Wraps suspend network calls so that callers get a Resource instead of a thrown exception. Each
 * public method runs its call through callHandler, which moves the work to Dispatchers.IO and
 * turns any Throwable into a Failure tagged NETWORK, UNAUTHORIZED or OTHER. Inside that block,
 * each method maps its own response shape to Success or Failure. The Response-based methods also
 * sort ban and trial-exhausted states from the flags and the msg text.
 */
package smk.smartkeeda.network

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import smk.smartkeeda.network.resources.CountriesNowResponse
import smk.smartkeeda.shared.data.LegacyResponse
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.util.Error

// it is a base class just to keep common functionality
abstract class BaseRemoteSource {

    /**
     * Success wraps the whole LegacyResponse, not just its data. A false status with a null
     * message gives a Failure with empty text and Error.OTHER.
     */
    suspend fun <T> legacyApiCall(apiCall: suspend () -> LegacyResponse<T>): Resource<LegacyResponse<T>> {

        return callHandler {
            val response = apiCall.invoke()
            if (response.status)
                Resource.Success(response)
            else
                Resource.Failure(response.message ?: "", Error.OTHER)
        }
    }

    suspend fun <T> legacySafeApiCall(
        additionalError: String = "",
        apiCall: suspend () -> Response<T>
    ): Resource<Response<T>> {

        // additionalError is added only to messages from caught exceptions, never to failures
        // built from a response.
        return callHandler(additionalError) {
            val response = apiCall.invoke()
            val errorString = response.msg ?: ""
            when {
                response.status -> Resource.Success(response)
                // tempBan is checked before banned, so a response with both flags set is reported
                // as TemporaryBanned. An unBannedAt of "tomorrow" gives "Banned until tomorrow",
                // while a null or empty one gives just "Banned".
                response.tempBan == true -> {
                    val unBanAt = if (response.unBannedAt.isNullOrEmpty()) "" else " until ${response.unBannedAt}"
                    val error = "Banned" + unBanAt
                    Resource.Failure(error, Error.TemporaryBanned)
                }
                response.banned == true -> {
                    Resource.Failure(errorString, Error.Banned)
                }
                // Trial exhaustion is detected only by this exact substring in msg. Any other text
                // falls through to Error.OTHER.
                errorString.contains("Trail Exaust") -> Resource.Failure(
                    response.msg ?: "",
                    Error.TrialExhausted
                )
                else -> Resource.Failure(response.msg ?: "", Error.OTHER)
            }
        }
    }
    /**
     * This method does not check tempBan, so a temporarily banned response becomes Banned only if
     * banned is also true, and OTHER otherwise. The mapper runs only on success, and an exception
     * it throws is caught by callHandler and returned as a Failure.
     */
    suspend fun <Input, Output> safeApiCall(mapper: (Input) -> Output, apiCall: suspend () -> Response<Input>): Resource<Output> {

        return callHandler {
            val response = apiCall.invoke()
            val errorString = response.msg ?: ""
            when {
                response.status -> Resource.Success(mapper.invoke(response.data))
                response.banned == true -> Resource.Failure(errorString, Error.Banned)
                errorString.contains("Trail Exaust") -> {
                    Resource.Failure(errorString, Error.TrialExhausted)
                }
                else -> Resource.Failure(errorString, Error.OTHER)
            }
        }
    }
    /**
     * Uses the same checks as the mapper overload, but returns data unchanged.
     */
    suspend fun <Input> safeApiCall(apiCall: suspend () -> Response<Input>): Resource<Input> {

        return callHandler {
            val response = apiCall.invoke()
            val errorString = response.msg ?: ""

            when {
                response.status -> Resource.Success(response.data)
                response.banned == true -> Resource.Failure(errorString, Error.Banned)
                errorString.contains("Trail Exaust") -> Resource.Failure(errorString, Error.TrialExhausted)
                else -> Resource.Failure(errorString, Error.OTHER)
            }
        }
    }

    /**
     * The call returns the raw body, so every call that completes is wrapped as a Response with
     * status true and an empty msg. Failures come only from thrown exceptions.
     */
    suspend fun <T> safeYoutubeApiCall(apiCall: suspend () -> T): Resource<Response<T>> {

        return callHandler {

            val response = apiCall.invoke()

            Resource.Success(Response(true, msg = "", data = response))
        }
    }
    suspend fun <T> safeCountriesNowApiCall(apiCall: suspend () -> CountriesNowResponse<T>): Resource<Response<T>> {

        return callHandler {

            val response = apiCall.invoke()

            // Only the error flag decides the outcome. data is rewrapped in Response so callers
            // get the same type as from the other methods.
            if(response.error){
                Resource.Failure(response.message, Error.OTHER)
            }else{
                Resource.Success(Response(true, msg = "", data = response.data))
            }
        }

    }

    private suspend fun <T> callHandler(
        additionalError: String = "",
        block: suspend () -> Resource<out T>
    ): Resource<out T> {
        // Switching to IO lets callers invoke these methods from any dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                block.invoke()
            } catch (e: Throwable) {
                Log.e("okhttpTag", "Error ${e.localizedMessage}")
                when(e) {
                    is NoInternetException -> {
                        // A null exception message becomes "Error" before the suffix is added, so
                        // additionalError " (retry)" gives "Error (retry)".
                        Resource.Failure((e.message ?: "Error")+additionalError, Error.NETWORK)
                    }
                    is UnauthorizedException -> {
                        Resource.Failure((e.message ?: "Error")+additionalError, Error.UNAUTHORIZED)
                    }
                    else -> Resource.Failure((e.message ?: "Error")+additionalError, Error.OTHER)
                }
            }
        }
    }


}
