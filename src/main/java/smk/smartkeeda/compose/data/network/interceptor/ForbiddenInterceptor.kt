/*
 * Turns a 403 reply into a ForbiddenException carrying the server's JSON Message, passing other
 * responses through unchanged.
 */
package smk.smartkeeda.compose.data.network.interceptor

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import smk.smartkeeda.network.ForbiddenException

class ForbiddenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response =chain.proceed(request)
        if(response.code == 403){
            // A missing body or null Message yields "Forbidden"; string() consumes the body.
            val  message = response.body?.string()?.let {
                Gson().fromJson(it, smk.smartkeeda.compose.data.network.resources.Response::class.java).message
            } ?: "Forbidden"
            throw ForbiddenException(message)
        }
        return response
    }

}
