/*
 * Declares the Retrofit calls for live drills: drill lookup, chapter list, drill data, previous
 * drills, solutions, old chat messages and saving a user's selection. Every call except
 * getChapters posts a caller-built JSON RequestBody, and each result comes wrapped in the shared
 * Response type.
 */
package smk.smartkeeda.data.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import smk.smartkeeda.data.dto.live_class.GetChaptersDto
import smk.smartkeeda.data.dto.live_class.GetDrillDataDto
import smk.smartkeeda.data.dto.live_class.GetDrillDto
import smk.smartkeeda.data.dto.live_class.LiveChatResponseDto
import smk.smartkeeda.data.dto.live_class.LiveDrillSolutionDto
import smk.smartkeeda.data.dto.live_class.LivePreviousDrillDto
import smk.smartkeeda.shared.data.Response

interface LiveClassApi {

    /**
     * Unlike most paths here, this one and GetData have no leading slash, so Retrofit resolves
     * them relative to the base URL's path instead of from the host root.
     */
    @POST("smartread-api/LiveDrill/GetDrill")
    suspend fun getDrill(@Body jsonRequest: RequestBody): Response<GetDrillDto>

    @GET("/smartread-api/LiveDrill/GetChapter")
    suspend fun getChapters(): Response<List<GetChaptersDto>>

    @POST("smartread-api/LiveDrill/GetData")
    suspend fun getDrillData(@Body jsonRequest: RequestBody): Response<GetDrillDataDto>

    @POST("/smartread-api/LiveDrill/GetPreviousDrills")
    suspend fun getPreviousDrill(@Body jsonRequest: RequestBody): Response<List<LivePreviousDrillDto>>

    @POST("/smartread-api/LiveDrill/GetSolution")
    suspend fun getSolutionData(@Body jsonRequest: RequestBody): Response<LiveDrillSolutionDto>

    @POST("/smartread-api/LiveDrill/OldChatMessages")
    suspend fun oldChatMessage(@Body jsonRequest: RequestBody): Response<LiveChatResponseDto>

    @POST("/smartread-api/LiveDrill/UpdateUserSelection")
    suspend fun updateUserSelection(@Body jsonRequest: RequestBody): Response<String>




}
