/*
 * Converts any 401 reply into an UnauthorizedException; other responses pass through untouched.
 */
package smk.smartkeeda.compose.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import smk.smartkeeda.network.UnauthorizedException

class UnauthorizedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request =chain.request()
        val response =chain.proceed(request)
        if(response.code == 401) {
            // Closed here because after the throw nothing else can release it.
            response.close()
            throw UnauthorizedException("Unauthorized Access!")
        }
        return response
    }

}
