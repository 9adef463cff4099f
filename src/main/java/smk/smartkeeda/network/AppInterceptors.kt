package smk.smartkeeda.network

import java.net.Inet4Address
import java.net.InetAddress
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored SmartRead session token as the Authorization header. */
class SmartReadAuthInterceptor(private val authToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().addHeader("Authorization", authToken).build())
}

/** The app headers of the SmartRead services; [groupId] is the selected exam group's name. */
class SmartReadAppInterceptor(private val appVersion: Any, private val groupId: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("Token", "API_TOKEN_PLACEHOLDER")
                .addHeader("AppVersion", appVersion.toString())
                .addHeader("GroupId", groupId ?: "")
                .build()
        )
}

/** Sends the stored Smart Course session token as the Authorization header. */
class SmartCourseAuthInterceptor(private val authToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().addHeader("Authorization", authToken).build())
}

/** The app headers of the Smart Course service; [groupId] is the selected exam group's name. */
class SmartCourseAppInterceptor(private val appVersion: Any, private val groupId: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("Token", "API_TOKEN_PLACEHOLDER")
                .addHeader("AppVersion", appVersion.toString())
                .addHeader("GroupId", groupId ?: "")
                .build()
        )
}

/** Tries the IPv4 addresses of a host first. */
class CountryNowDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> =
        Dns.SYSTEM.lookup(hostname).sortedBy { it !is Inet4Address }
}
