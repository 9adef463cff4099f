/*
 * Turns the OkHttp result of a diagnostic token request into the outcome of the supplied
 * CompletableDeferred. Each path completes it once: a network failure, a status other than 200 or
 * an unparsable body completes it exceptionally with an HMSException, and a parsed 200 body
 * completes it with the DiagnosticTokenResponse.
 */
package live.hms.video.diagnostics

import kotlinx.coroutines.CompletableDeferred
import live.hms.video.diagnostics.models.DiagnosticTokenResponse
import live.hms.video.error.ErrorFactory
import live.hms.video.error.HMSException
import live.hms.video.utils.GsonUtils
import live.hms.video.utils.HMSLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * An OkHttp Callback implementation to parse the diagnostic token from the response
 */
internal class DiagnosticTokenCallback(
    private val deferred: CompletableDeferred<DiagnosticTokenResponse>
) : Callback {
    /**
     * Runs when no response arrived at all; the IOException becomes an endpoint-unreachable error,
     * with an empty message if it had none.
     */
    override fun onFailure(call: Call, e: IOException) {
        HMSLogger.e("GetDiagnosticTokenService", e.message.toString(), e)
        val ex: HMSException = ErrorFactory.APIErrors.EndpointUnreachable(
            ErrorFactory.Action.DIAGNOSTICS,
            e.message ?: "",
            e
        )
        deferred.completeExceptionally(ex)
    }

    override fun onResponse(call: Call, response: Response) {
        HMSLogger.d("GetDiagnosticTokenService", "response=$response")
        // Only exactly 200 counts as success, so a 201 or 204 also ends here as an HTTP error
        // carrying that code.
        if (response.code != 200) {
            val ex: HMSException = ErrorFactory.APIErrors.HTTPError(
                response.code,
                ErrorFactory.Action.DIAGNOSTICS,
                "Received ${response.message}"
            )
            // Closed here because this path never reads the body.
            response.close()

            deferred.completeExceptionally(ex)
            return
        }

        // string() reads the whole body and releases it; a missing body becomes an empty string.
        val respStr = response.body?.string() ?: ""
        try {

            val decodedResponse = GsonUtils
                .gson
                .fromJson(respStr, DiagnosticTokenResponse::class.java)
            HMSLogger.d("GetDiagnosticTokenService", "Response :: $decodedResponse")
            deferred.complete(decodedResponse)
            return
        } catch (e: Exception) {
            // The raw body text goes into the error so it shows what failed to parse.
            val ex: HMSException = ErrorFactory.GenericErrors.JsonParsingFailed(
                ErrorFactory.Action.DIAGNOSTICS,
                respStr,
                e.message ?: "",
                e
            )
            HMSLogger.e("GetDiagnosticTokenService", "Diagnostic token Service: ${ex.message}", ex)
            deferred.completeExceptionally(ex)
            return
        }
    }
}
