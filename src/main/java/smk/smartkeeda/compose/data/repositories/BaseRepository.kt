/*
 * Turns suspend network calls into a Resource so callers never handle exceptions themselves. Each
 * call runs on the IO dispatcher. A response whose status flag is true becomes Success holding the
 * whole response, and a false status becomes Failure with the response message. Thrown errors are
 * sorted into network, unauthorized or other failure kinds. The two methods follow the same steps
 * and differ only in the response wrapper type they accept and return.
 */
package smk.smartkeeda.compose.data.repositories

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.network.resources.ResponseV2
import smk.smartkeeda.network.NoInternetException
import smk.smartkeeda.network.UnauthorizedException
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error

abstract class BaseRepository {
    /**
     * The lambda is invoked once inside the IO context, so a blocking or slow call does not run on
     * the caller's dispatcher.
     */
    suspend fun <T> safeApiCall(
        apiCall: suspend () -> Response<T>
    ): Resource<Response<T>> {

        return withContext(Dispatchers.IO) {

             Log.e("NEtwortKCall","DONE4")
            try {
                apiCall.invoke().let {

                    // The status flag alone decides success; a false status with a null message
                    // gives a Failure with an empty string and kind OTHER.
                    if(it.status)
                    {

                        Resource.Success(it)
                    }
                    else
                        Resource.Failure(it.message?:"", Error.OTHER)
                }
            }
            catch (throwable: Throwable) {
                // The two specific exception types are checked first and mapped to the NETWORK and
                // UNAUTHORIZED kinds; every other throwable falls through to OTHER.
                when (throwable) {

                    is NoInternetException -> Resource.Failure(
                        throwable.message ?: "Error",
                        Error.NETWORK
                    )
                    is UnauthorizedException -> Resource.Failure(
                        throwable.message ?: "Error",
                        Error.UNAUTHORIZED
                    )
                    else ->{

                        Log.e("NEtwortKCall","DONE5 "+throwable.localizedMessage)
                        // When the throwable has no localized message, the text falls back to
                        // "Error".
                        Resource.Failure(throwable.localizedMessage ?: "Error", Error.OTHER)}
                }

            }
        }

    }
    /**
     * Works the same way as safeApiCall for ResponseV2, but on a false status it passes the
     * response message as it is, without the empty-string fallback.
     */
    suspend fun <T> safeApiCallV2(
        apiCall: suspend () -> ResponseV2<T>
    ): Resource<ResponseV2<T>> {

        return withContext(Dispatchers.IO) {
            Log.e("NEtwortKCall","DONE4")

            try {

                apiCall.invoke().let {
                    if(it.status)
                    {

                        Resource.Success(it)
                    }
                    else
                        Resource.Failure(it.message, Error.OTHER)
                }
            }
            catch (throwable: Throwable) {
                when (throwable) {

                    is NoInternetException -> Resource.Failure(
                        throwable.message ?: "Error",
                        Error.NETWORK
                    )
                    is UnauthorizedException -> Resource.Failure(
                        throwable.message ?: "Error",
                        Error.UNAUTHORIZED
                    )
                    else ->{

                        Log.e("NEtwortKCall","DONE5 "+throwable.localizedMessage)
                        Resource.Failure(throwable.localizedMessage ?: "Error", Error.OTHER)}
                }

            }
        }

    }

}
