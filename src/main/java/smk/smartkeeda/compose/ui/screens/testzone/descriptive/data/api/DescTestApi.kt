/*
 * Declares the Retrofit endpoints for descriptive tests, and every call is a suspending POST whose
 * reply is wrapped in the shared Response type. Calls with inputs either take an OkHttp
 * RequestBody that the caller builds or put UserId and Id into the URL path. The reattempt calls
 * mirror the first-attempt ones for preparing, loading, submitting and analysing, and they return
 * the same DTO types.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescTestPerformanceDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescAnalysisDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescExamDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescQuizDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescTestExamListDto
import smk.smartkeeda.shared.data.Response

interface DescTestApi {
    /**
     * The leading slash makes each path absolute, so it replaces any path segment in the Retrofit
     * base URL. This call sends no body or parameters even though it is a POST.
     */
    @POST("/smartread-api/Descriptive/GetExams")
    suspend fun getExams(): Response<List<DescExamDto>>

    @POST("/smartread-api/Descriptive/TestList")
    suspend fun getTestList(@Body body: RequestBody): Response<DescTestExamListDto>

    @POST("/smartread-api/Descriptive/PrepareTest")
    suspend fun prepareTest(@Body body: RequestBody): Response<String>

    /**
     * Retrofit puts both values into the URL, URL-encoding them by default, so the order of the
     * userId and id arguments matters.
     */
    @POST("/smartread-api/Descriptive/getTestData/{UserId}/{Id}")
    suspend fun getTestData(
        @Path("UserId") userId: String,
        @Path("Id") id: String
    ): Response<DescQuizDto>

    @POST("/smartread-api/Descriptive/getReattemptTestData/{UserId}/{Id}")
    suspend fun getReattemptTestData(
        @Path("UserId") userId: String,
        @Path("Id") id: String
    ): Response<DescQuizDto>

    /**
     * The Unit result means the caller gets no payload beyond the Response wrapper.
     */
    @POST("/smartread-api/Descriptive/Submit")
    suspend fun submit(@Body body: RequestBody): Response<Unit>

    @POST("/smartread-api/Descriptive/analysis")
    suspend fun analysis(@Body body: RequestBody): Response<DescAnalysisDto>

    /**
     * Unlike analysis, this returns a list, and its DTO comes from outside the data.dto package.
     */
    @POST("/smartread-api/Descriptive/TestonTestAnalysis")
    suspend fun performanceAnalysis(@Body body: RequestBody): Response<List<DescTestPerformanceDto>>

    @POST("/smartread-api/Descriptive/reattempt/PrepareTest")
    suspend fun reattemptPrepareTest(@Body body: RequestBody): Response<String>

    @POST("/smartread-api/Descriptive/SubmitReattempt")
    suspend fun reattemptSubmit(@Body body: RequestBody): Response<Unit>

    @POST("/smartread-api/Descriptive/ReattemptAnalysis")
    suspend fun reattemptAnalysis(@Body body: RequestBody): Response<DescAnalysisDto>
}
