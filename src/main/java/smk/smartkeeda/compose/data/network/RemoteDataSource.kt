/*
 * Builds Retrofit API interfaces for the main app. Each buildApi call creates its own OkHttpClient
 * with fixed timeouts, three status interceptors and a final interceptor that stamps app headers
 * on every request. The app version is read once per call, while the device id is read again for
 * each request.
 */
package smk.smartkeeda.compose.data.network

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import smk.smartkeeda.compose.data.network.interceptor.ForbiddenInterceptor
import smk.smartkeeda.compose.data.network.interceptor.NetworkInterceptor
import smk.smartkeeda.compose.data.network.interceptor.UnauthorizedInterceptor
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.network.baseUrlOf

/** Builds the Retrofit clients of the main app API; the device id comes from SharedPref. */
class RemoteDataSource @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * configure runs after the Gson converter is added and before build, so it can register more
     * factories. For body types Gson already handles, though, Gson is asked first.
     */
    fun <Api> buildApi(api: Class<Api>, baseUrl: String, configure: Retrofit.Builder.() -> Unit = {}): Api {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists only from API 28; older devices fall back to the int versionCode.
        val appVersion =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
            else packageInfo.versionCode.toLong()
        // Application interceptors run in the order they are added, so the header-adding one is
        // innermost. The three interceptors before it see the request without these headers.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(NetworkInterceptor(context))
            .addInterceptor(UnauthorizedInterceptor())
            .addInterceptor(ForbiddenInterceptor())
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .addHeader("Token", "API_TOKEN_PLACEHOLDER")
                        .addHeader("AppVersion", appVersion.toString())
                        .addHeader("DeviceId", SharedPref.getString(context, "DeviceId", "").toString())
                        .addHeader("AppId", "smk.smartkeeda")
                        .addHeader("AppType", "SMK")
                        .build()
                )
            }
            .build()
        return Retrofit.Builder().baseUrl(baseUrlOf(baseUrl)).client(client)
            .addConverterFactory(GsonConverterFactory.create()).apply(configure).build()
            .create(api)
    }
}
