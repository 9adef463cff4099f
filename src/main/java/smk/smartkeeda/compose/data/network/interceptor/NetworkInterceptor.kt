/*
 * Fails fast with NoInternetException before any request is sent when the device reports no
 * connection; otherwise forwards a rebuilt copy of the request.
 */
package smk.smartkeeda.compose.data.network.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import smk.smartkeeda.compose.util.isConnected
import smk.smartkeeda.network.NoInternetException

class NetworkInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!context.isConnected()) {
            throw NoInternetException("No Internet Connection!")
        }
        return chain.proceed(chain.request().newBuilder().build())
    }
}
