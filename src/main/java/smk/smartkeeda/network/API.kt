/*
 * Declares Retrofit POST endpoints. Each takes a prebuilt RequestBody and returns the raw
 * Response, so callers check the status and parse the body themselves. The companion builds the
 * implementation through RemoteDataSource against the app URL. Every path starts with a slash, so
 * Retrofit resolves it from the host root, not from a path in the base URL.
 */
package smk.smartkeeda.network

import android.content.Context
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import smk.smartkeeda.compose.data.network.RemoteDataSource
import smk.smartkeeda.ui.testzone.model.result.ResultPerformanceResponseModel
import smk.smartkeeda.ui.testzone.model.solution.TestVSResponseModel
import smk.smartkeeda.ui.testzone.model.start.TestDataResponseModel
import smk.smartkeeda.ui.videofeeds.model.videofeeds.VideoResponseModel

/** The older coroutine interface of the test-zone and video screens, on the app's main API. */
interface API {

    @POST("/tapi/v2/Testzone/GetPerformanceByExamId")
    suspend fun getPerformanceByExamId(@Body requestBody: RequestBody): Response<ResultPerformanceResponseModel>

    @POST("/tapi/v2/Testzone/Solution")
    suspend fun getSolution(@Body requestBody: RequestBody): Response<TestVSResponseModel>

    /**
     * The retake endpoints use the same request and response types as getSolution and getTestData;
     * only the path differs.
     */
    @POST("/tapi/v2/Testzone/Retake/Solution")
    suspend fun getRetakeSolution(@Body requestBody: RequestBody): Response<TestVSResponseModel>

    @POST("/tapi/v2/Testzone/GetTestDataNew")
    suspend fun getTestData(@Body requestBody: RequestBody): Response<TestDataResponseModel>

    @POST("/tapi/v2/Testzone/Retake/GetTestDataNew")
    suspend fun getRetakeTestData(@Body requestBody: RequestBody): Response<TestDataResponseModel>

    /**
     * This path is under /api, while the test-zone paths are under /tapi/v2.
     */
    @POST("/api/YouTubeFeed/GetVideoList")
    suspend fun getVideoList(@Body requestBody: RequestBody): Response<VideoResponseModel>

    companion object {
        private const val APP_URL = "https://app.learnportal.example/"

        // Hands RemoteDataSource the application context rather than the context passed in, which
        // may be an Activity.
        fun createConnection(context: Context): API =
            RemoteDataSource(context.applicationContext).buildApi(API::class.java, APP_URL)
    }
}
