/*
 * Fails a call with NoInternetException before any network work when the context reports no
 * connection, and otherwise forwards the request.
 */
package smk.smartkeeda.network.interceptor

import android.content.Context

import okhttp3.Interceptor

import smk.smartkeeda.network.NoInternetException
import smk.smartkeeda.network.isConnected

class NetworkInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        if (!context.isConnected()) throw NoInternetException("No Internet Connection!")
        val request = chain.request()
        // The builder adds nothing, so the forwarded request matches the original.
        val authenticatedRequest = request.newBuilder().build()
        return chain.proceed(authenticatedRequest)
    }

}
