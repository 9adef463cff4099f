/*
 * Runs one suspending call and flattens its Resource outcome into a triple of data, message and
 * error.
 */
package smk.smartkeeda.ui

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.util.Error

internal suspend fun callAsyncResult(
    method: suspend () -> Resource<Response<*>>
): Triple<Any?, String, Error> {
    val result = method()

    // Any other Resource subtype throws IllegalStateException.
    return when (result) {
        is Resource.Success -> {
            // Success yields an empty message and Error.NONE.
            Triple(result.value.data, "", Error.NONE)
        }

        is Resource.Failure -> {
            Triple(null, result.message, result.error)
        }

        else -> throw IllegalStateException("Unexpected Error Occurred")
    }
}
