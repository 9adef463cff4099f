/*
 * Forwards each request and turns a 401 reply into an UnauthorizedException; other responses pass
 * through.
 */
package smk.smartkeeda.network.interceptor

import okhttp3.Interceptor

import smk.smartkeeda.network.UnauthorizedException

class UnauthorizedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 401) {
            // Closed here because after the throw nothing else reads or closes this response.
            response.close()
            throw UnauthorizedException("Unauthorized Access!")
        }
        return response
    }
}
