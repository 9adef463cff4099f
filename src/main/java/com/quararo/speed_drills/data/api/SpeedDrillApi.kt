/*
 * Declares the Retrofit endpoints the speed-drill feature calls: plans and plan validity,
 * dashboard and chapters, drill preparation, data, submission, solution and result, achievements,
 * history, category and chapter analysis, doubts, marathon chapters and resumable drills. Every
 * method is a suspend function, so it must be called from a coroutine, and each wraps its payload
 * in the shared Response type. Identifiers go into the URL through @Path placeholders, while calls
 * needing richer input take a prebuilt okhttp RequestBody whose content and media type the caller
 * chooses.
 */
package com.quararo.speed_drills.data.api

import com.quararo.speed_drills.data.dto.AchievementDto
import com.quararo.speed_drills.data.dto.DashboardDto
import com.quararo.speed_drills.data.dto.DrillAverageDataDto
import com.quararo.speed_drills.data.dto.DrillDataDto
import com.quararo.speed_drills.data.dto.DrillHistoryDto
import com.quararo.speed_drills.data.dto.DrillResultDto
import com.quararo.speed_drills.data.dto.DrillSolutionDto
import com.quararo.speed_drills.data.dto.MainCategoryDto
import com.quararo.speed_drills.data.dto.MarathonChaptersDto
import com.quararo.speed_drills.data.dto.OnGoingDrillsDto
import com.quararo.speed_drills.data.dto.PerformanceByCategoryDto
import com.quararo.speed_drills.data.dto.PerformanceByChapterDto
import com.quararo.speed_drills.data.dto.PerformanceGraphDto
import com.quararo.speed_drills.data.dto.PlanListItemDto
import com.quararo.speed_drills.data.dto.PlanValidityDto
import com.quararo.speed_drills.data.dto.QuestionDto
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.data.VerifyDto

/**
 * Every path begins with a slash, so Retrofit resolves it against the base URL's host root and
 * drops any path segment in the base URL.
 */
interface SpeedDrillApi{

    @POST("/user-api/Plan/{UserId}")
    suspend fun getPlansList(
        @Path("UserId") userId: String?
    ): Response<List<PlanListItemDto>>

    /**
     * The RequestBody goes out unchanged with no converter, so the caller sets its media type.
     */
    @POST("/user-api/Authentication/Verify")
    suspend fun authenticationVerify(
        @Body requestBody: RequestBody
    ): Response<VerifyDto>

    @GET("/user-api/Dashboard")
    suspend fun getDashboard(): Response<DashboardDto>

    @POST("/user-api/Authentication/PlanValidity/{UserId}")
    suspend fun planValidity(
        @Path("UserId") userId: String
    ): Response<PlanValidityDto>

    /**
     * categoryId is URL-encoded by default, so a slash inside it stays within one path segment.
     */
    @GET("/user-api/Dashboard/GetChapters/{CategoryId}")
    suspend fun getChaptersById(
        @Path("CategoryId") categoryId: String
    ): Response<List<MainCategoryDto>>

    @POST("/user-api/Achievement/GetUserAchievement/{UserId}")
    suspend fun getAchievementsList(
        @Path("UserId") userId: String
    ): Response<List<AchievementDto>>

    @POST("/user-api/SpeedDrill/PrepareDrill")
    suspend fun prepareDrill(
        @Body requestBody: RequestBody
    ): Response<String>

    @POST("/user-api/SpeedDrill/GetDrillData")
    suspend fun getDrillData(
        @Body requestBody: RequestBody
    ): Response<DrillDataDto>

    @POST("/user-api/SpeedDrill/SubmitDrill")
    suspend fun submitDrill(
        @Body requestBody: RequestBody
    ): Response<List<AchievementDto>>

    @POST("/user-api/SpeedDrill/GetDrillSolution/{UserId}/{UDSR}")
    suspend fun getDrillSolution(
        @Path("UserId") userId: String,
        @Path("UDSR") udsr: String
    ): Response<DrillSolutionDto>

    @POST("/user-api/SpeedDrill/UserDrillAnalysis/{UserId}/{Udsr}")
    suspend fun getDrillResult(
        @Path("UserId") userId: String,
        @Path("Udsr") udsr: String
    ): Response<DrillResultDto>

    @GET("/user-api/Analysis/Question/{UserId}/{UDSR}")
    suspend fun getQuizAverageData(
        @Path("UserId") userId: String,
        @Path("UDSR") udsr: String
    ): Response<List<DrillAverageDataDto>>

    /**
     * Response<Unit> carries no data back, so callers can use only the wrapper's own fields.
     */
    @POST("/user-api/Achievement/AddAchievement")
    suspend fun achivementCompleted(
        @Body requestBody: RequestBody
    ): Response<Unit>

    @POST("/user-api/SpeedDrill/GetDrillList/{UserId}/{Type}")
    suspend fun getDrillHistory(
        @Path("UserId") userId: String,
        @Path("Type") type: String
    ): Response<List<DrillHistoryDto>>

    @POST("/user-api/SpeedDrill/GetMoreQuestions")
    suspend fun getMoreQuestion(
        @Body requestBody: RequestBody
    ): Response<List<QuestionDto>>

    @GET("/user-api/Analysis/Category/{UserId}/{Type}")
    suspend fun performanceByCategory(
        @Path("UserId") userId: String,
        @Path("Type") type: String
    ): Response<List<PerformanceByCategoryDto>>

    @GET("/user-api/Analysis/Chapters/{UserId}/{CategoryId}/{Type}")
    suspend fun performanceByChapter(
        @Path("UserId") userId: String,
        @Path("CategoryId") categoryId: String,
        @Path("Type") type: String
    ): Response<List<PerformanceByChapterDto>>

    @GET("/user-api/Analysis/LastDrill/{UserId}/{CategoryId}/{Type}")
    suspend fun performanceGraphAll(
        @Path("UserId") userId: String,
        @Path("CategoryId") categoryId: String,
        @Path("Type") type: String
    ): Response<PerformanceGraphDto>

    /**
     * Adds a ChapterId segment beyond performanceGraphAll's path and returns the same
     * PerformanceGraphDto type.
     */
    @GET("/user-api/Analysis/LastDrillChapter/{UserId}/{CategoryId}/{ChapterId}/{Type}")
    suspend fun performanceGraphByChapter(
        @Path("UserId") userId: String,
        @Path("CategoryId") categoryId: String,
        @Path("ChapterId") chapterId: String,
        @Path("Type") type: String
    ): Response<PerformanceGraphDto>

    @POST("/user-api/SpeedDrill/raisedoubt")
    suspend fun submitDoubt(
        @Body requestBody: RequestBody
    ): Response<Unit>

    @GET("/user-api/Dashboard/category/chapter")
    suspend fun getMarathonChapter(): Response<List<MarathonChaptersDto>>

    @GET("/user-api/SpeedDrill/GetResumeDrills/{UserId}")
    suspend fun getResumeDrills(
        @Path("UserId") userId: String
    ): Response<List<OnGoingDrillsDto>>

}
