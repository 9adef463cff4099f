/*
 * Passes each request on unchanged and turns a 403 reply into a ForbiddenException. The
 * exception's message comes from the JSON body's msg field, or is "Forbidden" when there is no
 * body or no msg.
 */
package smk.smartkeeda.network.interceptor

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Response

import smk.smartkeeda.network.ForbiddenException

class ForbiddenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 403) {
            throw ForbiddenException(
                response.body?.let {
                    // string() consumes the body; an empty body parses to null under Gson, which
                    // also gives the "Forbidden" fallback.
                    Gson().fromJson(it.string(), smk.smartkeeda.shared.data.Response::class.java)
                }?.msg ?: "Forbidden"
            )
        }
        return response
    }
}
