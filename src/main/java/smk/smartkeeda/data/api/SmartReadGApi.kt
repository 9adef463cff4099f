/*
 * Declares the Retrofit calls for SmartRead drills and vocabulary: mock drills per chapter, a
 * vocabulary revision list, vocabulary analysis and a verification request. The first three are
 * POSTs with every input in the path and no body; only verify sends a JSON body.
 */
package smk.smartkeeda.data.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import smk.smartkeeda.domain.entities.VocabRevisionAnalysis
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.data.VerifyDto
import smk.smartkeeda.shared.data.VocabRevItemDto
import smk.smartkeeda.shared.data.ca_mock_pro.CaMockDrillNewDto

interface SmartReadGApi {


    @POST("/smartread-api/SpeedDrills/MockDrillsNew/{UserId}/{ExamId}/{ChapterId}")
    suspend fun getMockDrills(
        @Path("UserId") userId: String,
        @Path("ExamId") examId: String,
        @Path("ChapterId") chapterId: String
    ): Response<CaMockDrillNewDto>


    /**
     * Each argument fills its own path segment in the order UserId, ExamId, Type, ChapterId, and
     * each is URL-encoded.
     */
    @POST("/smartread-api/VocabRevison/List/{UserId}/{ExamId}/{Type}/{ChapterId}")
    suspend fun fetchVocabRevisionList(
        @Path("UserId") userId: String,
        @Path("ExamId") examId: String,
        @Path("Type") type: String,
        @Path("ChapterId") chapterId: String
    ): Response<List<VocabRevItemDto>>

    /**
     * UTSR is passed through as a path segment unchanged apart from URL encoding.
     */
    @POST("/smartread-api/SpeedDrills/vocab-analysis/{UserId}/{UTSR}")
    suspend fun fetchVocabAnalysis(
        @Path("UserId") userId: String, @Path("UTSR") utsr: String
    ): Response<VocabRevisionAnalysis>

    @POST("/smartread-api/Authentication/Verify")
    suspend fun verify(
        @Body jsonRequest: RequestBody
    ): Response<VerifyDto>

}
