/*
 * Builds Retrofit service instances over OkHttp clients that share one base setup: 30-second
 * timeouts, no redirect following, and a TLS socket factory paired with the platform's default
 * X509 trust manager. The constructor prepares that shared builder once. Each build method except
 * buildCountryNowApi copies it, adds its interceptors and binds a Gson-converting Retrofit to a
 * base URL. Four of the methods first block the calling thread with runBlocking to read the device
 * id from PreferenceManager, and some also read an auth token and the selected exam id; an empty
 * device id is replaced by the Android ID and written back. These values are read once, when the
 * client is built, so a later preference change reaches only clients built afterwards.
 */
package smk.smartkeeda.network

import android.content.Context
import android.os.Build
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.network.interceptor.ForbiddenInterceptor
import smk.smartkeeda.network.interceptor.NetworkInterceptor
import smk.smartkeeda.network.interceptor.UnauthorizedInterceptor

class NetworkClient @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferenceManager: PreferenceManager
) {

    /**
     * This builder holds the shared settings. Every build method except buildCountryNowApi adds
     * its interceptors to a copy of it, so each client carries only its own interceptors.
     * OkHttp runs application interceptors in the order they were added.
     */
    private val okHttpClient: OkHttpClient.Builder
    /**
     * Set once in init, before the shared builder is created, and handed to it as a pair.
     */
    private lateinit var sslSocketFactory: SSLSocketFactory
    private lateinit var trustManager: X509TrustManager

    /**
     * TIMEOUT_DURATION is in seconds and is read by every client built here, including the read
     * and write timeouts of buildCountryNowApi.
     */
    companion object {
        private var TIMEOUT_DURATION: Long = 30
    }

    init {
        // The socket factory from this context is paired below with the default X509 trust
        // manager, because OkHttp's sslSocketFactory overload takes both.
        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        // null trust managers: the platform's default trust store is used
        sslContext.init(null, null, SecureRandom())
        val socketFactory = sslContext.socketFactory
        sslSocketFactory = socketFactory
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory load the system's default trust store.
        factory.init(null as KeyStore?)
        val trustManagers = factory.trustManagers
        // If there is not exactly one X509 trust manager, check throws IllegalStateException with
        // the array contents, so the class cannot be constructed.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers:" + Arrays.toString(trustManagers)
        }
        trustManager = trustManagers[0] as X509TrustManager
        // Because followRedirects and followSslRedirects are off, a 3xx response is returned to
        // the caller as is instead of being followed.
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout((TIMEOUT_DURATION), TimeUnit.SECONDS)
            .readTimeout((TIMEOUT_DURATION), TimeUnit.SECONDS)
            .writeTimeout((TIMEOUT_DURATION), TimeUnit.SECONDS)
            .followRedirects(false).followSslRedirects(false)
            .sslSocketFactory(sslSocketFactory, trustManager)
    }

    /**
     * Every request from the returned service carries the Token, AppVersion, DeviceId, AppId and
     * AppType headers. The lambda captures deviceId and mAppVersion, so their values are fixed
     * when this method runs.
     */
    fun <Api> buildApi(
        api: Class<Api>,
        baseUrl: String
    ): Api {
        // From API 28 (P) longVersionCode is read and before that versionCode. Here the value is
        // only turned into a header string.
        val mAppVersion =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).longVersionCode
            else context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionCode

        // Stays null until the collect below assigns it; the stored value is "" when no id has
        // been saved.
        var deviceId : String? = null

        // Use runBlocking to collect the Flow into a String
        runBlocking {
            preferenceManager.getData(PreferenceKeys.DEVICE_ID,"")
                .collect { loadDeviceId ->
                    deviceId = loadDeviceId
                }
        }
        // Only an empty stored id triggers the lookup. On first use the Android ID is read and
        // saved, so a later call reads that saved id back and skips this block.
        if(deviceId==""){
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            runBlocking {
                preferenceManager.setData(PreferenceKeys.DEVICE_ID, deviceId.toString())
            }
        }

        val clientBuilder = okHttpClient.build().newBuilder()
        clientBuilder.addInterceptor(NetworkInterceptor(context))
            .addInterceptor(ForbiddenInterceptor())
            .addInterceptor {chain->
                val originalRequest = chain.request()
                // addHeader appends, so a header of the same name already on the request would be
                // sent twice rather than replaced.
                val newRequest = originalRequest.newBuilder()
                newRequest.addHeader("Token", "API_TOKEN_PLACEHOLDER")
                newRequest.addHeader("AppVersion", mAppVersion.toString())
                newRequest.addHeader("DeviceId", deviceId.toString())
                newRequest.addHeader("AppId", "smk.smartkeeda")
                newRequest.addHeader("AppType", "SMK")
                chain.proceed(newRequest.build())
            }
            // The local only hides the builder property for the rest of the method.
            val okHttpClient = clientBuilder.build()

        val builder = Retrofit.Builder().baseUrl(baseUrlOf(baseUrl)).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

        return builder.create(api)
    }

    /**
     * Same device-id handling as buildApi, but requests send a fixed GroupId of "1" with Token and
     * AppVersion, and no DeviceId, AppId or AppType header. The device id is still resolved and
     * saved.
     */
    fun <Api> buildDrillApi(
        api: Class<Api>,
        baseUrl: String
    ): Api {
        val mAppVersion =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).longVersionCode
            else context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionCode

        var deviceId : String? = null
        var authToken: String?=null

        // Use runBlocking to collect the Flow into a String
        runBlocking {
            preferenceManager.getData(PreferenceKeys.DEVICE_ID,"")
                .collect { loadDeviceId ->
                    deviceId = loadDeviceId
                }

            // The default is null, so with no stored token authToken stays null and neither auth
            // interceptor is added.
            preferenceManager.getData(PreferenceKeys.SD_AUTH_TOKEN_KEY,null)
                .collect { loadDeviceId ->
                    authToken = loadDeviceId
                }
        }

        if(deviceId==""){
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            runBlocking {
                preferenceManager.setData(PreferenceKeys.DEVICE_ID, deviceId.toString())
            }
        }

        val clientBuilder = okHttpClient.build().newBuilder()
        // With a token stored, the order is UnauthorizedInterceptor, the Authorization lambda,
        // NetworkInterceptor, ForbiddenInterceptor, then the Token lambda. Without one, only the
        // last three are added.
        if(authToken !=null){
            clientBuilder.addInterceptor(UnauthorizedInterceptor())
                .addInterceptor {chain->
                val originalRequest = chain.request()
                val newRequest = originalRequest.newBuilder()
                // authToken is not reassigned after the null check above, so the !! sees the
                // checked value.
                newRequest.addHeader("Authorization", authToken!!)
                chain.proceed(newRequest.build())
            }
        }
        clientBuilder.addInterceptor(NetworkInterceptor(context))
            .addInterceptor(ForbiddenInterceptor())
            .addInterceptor {chain->
                val originalRequest = chain.request()
                val newRequest = originalRequest.newBuilder()
                newRequest.addHeader("Token", "API_TOKEN_PLACEHOLDER")
                newRequest.addHeader("AppVersion", mAppVersion.toString())
                newRequest.addHeader("GroupId", "1")  //add Group Id
                chain.proceed(newRequest.build())
            }
        val okHttpClient = clientBuilder.build()

        val builder = Retrofit.Builder().baseUrl(baseUrlOf(baseUrl)).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

        return builder.create(api)
    }

    /**
     * Follows buildDrillApi, but reads the SR token and turns the selected exam id into a group
     * name through getGroupName. The app-level headers are left to SmartReadAppInterceptor, which
     * receives the version and that name.
     */
    fun <Api> buildSmartReadApi(
        api: Class<Api>,
        baseUrl: String,
        getGroupName: (Int) -> String
    ): Api {

        val mAppVersion =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).longVersionCode
            else context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionCode

        var deviceId: String? = null
        var authToken: String? = null
        var groupId: String? = null
        // All three reads run in sequence inside one runBlocking block, so getGroupName is called
        // on the thread that called this method.
        runBlocking {
            preferenceManager.getData(PreferenceKeys.DEVICE_ID, "").collect { loadDeviceId ->
                deviceId = loadDeviceId
            }

            preferenceManager.getData(PreferenceKeys.SR_AUTH_TOKEN_KEY, null).collect { loadDrillTk ->
                authToken = loadDrillTk
            }

            // The selected exam id defaults to 0 when it is not stored, so getGroupName is called with 0 in
            // that case.
            preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY, 0).collect { grpId ->
                groupId = getGroupName(grpId)
            }

        }

        if (deviceId == "") {
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            runBlocking {
                preferenceManager.setData(PreferenceKeys.DEVICE_ID, deviceId.toString())
            }
        }


        val clientBuilder = okHttpClient.build().newBuilder()
        // The auth interceptor pair is added only when an SR token is stored, and always ahead of
        // the shared interceptors.
        if (authToken != null) {
            clientBuilder.addInterceptor(UnauthorizedInterceptor()).addInterceptor(
                SmartReadAuthInterceptor(authToken!!)
            )
        }

        clientBuilder.addInterceptor(NetworkInterceptor(context)).addInterceptor(ForbiddenInterceptor())
            .addInterceptor(SmartReadAppInterceptor(mAppVersion,groupId))

        val okHttpClient = clientBuilder.build()

        val builder = Retrofit.Builder().baseUrl(baseUrlOf(baseUrl)).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

        return builder.create(api)
    }

    /**
     * Same steps as buildSmartReadApi, except that it reads the SC token key and uses the
     * SmartCourse interceptors.
     */
    fun <Api> buildSmartCourseApi(
        api: Class<Api>,
        baseUrl: String,
        getGroupName: (Int) -> String
    ): Api {

        val mAppVersion =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).longVersionCode
            else context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionCode

        var deviceId: String? = null
        var authToken: String? = null
        var groupId: String? = null
        runBlocking {
            preferenceManager.getData(PreferenceKeys.DEVICE_ID, "").collect { loadDeviceId ->
                deviceId = loadDeviceId
            }

            // As in the other build methods, a missing token leaves authToken null and the auth
            // pair below is skipped.
            preferenceManager.getData(PreferenceKeys.SC_AUTH_TOKEN_KEY, null).collect { loadDrillTk ->
                authToken = loadDrillTk
            }

            preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY, 0).collect { grpId ->
                groupId = getGroupName(grpId)
            }

        }

        if (deviceId == "") {
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            runBlocking {
                preferenceManager.setData(PreferenceKeys.DEVICE_ID, deviceId.toString())
            }
        }


        val clientBuilder = okHttpClient.build().newBuilder()
        // The token is passed by value to the interceptor, so a token saved after this call is not
        // seen by this client.
        if (authToken != null) {
            clientBuilder.addInterceptor(UnauthorizedInterceptor()).addInterceptor(
                SmartCourseAuthInterceptor(authToken!!)
            )
        }

        clientBuilder.addInterceptor(NetworkInterceptor(context)).addInterceptor(ForbiddenInterceptor())
            .addInterceptor(SmartCourseAppInterceptor(mAppVersion,groupId))

        val okHttpClient = clientBuilder.build()

        val builder = Retrofit.Builder().baseUrl(baseUrlOf(baseUrl)).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

        return builder.create(api)
    }

    /**
     * Uses the shared settings with a fixed v3 base URL. It reads no preferences and adds only
     * NetworkInterceptor and ForbiddenInterceptor.
     */
    fun<Api> buildYoutubeApi(api: Class<Api>): Api{

        // No headers are added by this method.
        val clientBuilder = okHttpClient.build().newBuilder()
        clientBuilder.addInterceptor(NetworkInterceptor(context))
            .addInterceptor(ForbiddenInterceptor())

        val okHttpClient = clientBuilder.build()

        val builder = Retrofit.Builder().baseUrl(baseUrlOf("https://youtube.googleapis.com/youtube/v3/")).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

        return builder.create(api)
    }

    /**
     * Starts from a new default OkHttpClient, not the shared builder, so the custom socket factory
     * and the redirect settings do not apply here. It adds CountryNowDns for name lookups.
     */
    fun<Api> buildCountryNowApi(api: Class<Api>): Api{

        val okHttpClient = OkHttpClient()

        // The connect timeout is 10 seconds, while read and write use TIMEOUT_DURATION (30
        // seconds).
        val newClient = okHttpClient.newBuilder()
            .dns(CountryNowDns())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
            .build()

        val builder = Retrofit.Builder().baseUrl(baseUrlOf("https://countriesnow.space/api/v0.1/")).client(newClient)
            .addConverterFactory(GsonConverterFactory.create()).build()

        return builder.create(api)
    }

}
