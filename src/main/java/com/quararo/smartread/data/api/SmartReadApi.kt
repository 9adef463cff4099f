/*
 * Retrofit interface for the SmartRead service, with every call a suspend function returning the
 * shared Response wrapper. Path-only calls put user, exam and drill identifiers into the URL,
 * while body calls take a RequestBody the caller has already serialized, so the content type and
 * shape are set by the caller. Every call except fetchChapterList uses POST, many of them with no
 * body. Each path starts with a slash, so it resolves from the base URL's host root.
 */
package com.quararo.smartread.data.api

import com.quararo.smartread.data.dto.DrillAnalysisDto
import com.quararo.smartread.data.dto.GetUserTestResponseDto
import com.quararo.smartread.data.dto.LinkWordToRealLifeDto
import com.quararo.smartread.data.dto.SrmDrillAnalysisDto
import com.quararo.smartread.data.dto.SrmDrillDto
import com.quararo.smartread.data.dto.TestDto
import com.quararo.smartread.data.dto.UserRankDto
import com.quararo.smartread.data.dto.VideoListDto
import com.quararo.smartread.data.dto.VocabDto
import com.quararo.smartread.data.dto.VocabRevisionDataDto
import com.quararo.smartread.data.dto.WordReferenceDto
import com.quararo.smartread.data.dto.YoutubeCategoryDto
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.domain.repositoy.ChapterListItemDto

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import smk.smartkeeda.domain.entities.VocabRevisionAnalysis
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.data.VerifyDto
import smk.smartkeeda.shared.data.VocabRevItemDto
import smk.smartkeeda.shared.data.ca_mock_pro.CaMockDrillNewDto

interface SmartReadApi {

    /**
     * Speed-drill list for one user and exam, decoded as a TestDto, whereas fetchSrmDrillList
     * returns a plain list of SrmDrillDto.
     */
    @POST("/smartread-api/SpeedDrills/Drills/{UserId}/{ExamId}")
    suspend fun getDrillList(
        @Path("UserId") userId: String,
        @Path("ExamId") examId: String
    ): Response<TestDto>

    @POST("/smartread-api/SmartReadMastery/Drills/{UserId}/{ExamId}")
    suspend fun fetchSrmDrillList(
        @Path("UserId") userId: String,
        @Path("ExamId") examId: String
    ): Response<List<SrmDrillDto>>


    /**
     * Loads one speed drill by Id; retakeSrmDrill, fetchSolution and reAttemptVocab decode the
     * same GetUserTestResponseDto shape.
     */
    @POST("/smartread-api/SpeedDrills/{UserId}/{Id}")
    suspend fun fetchTestData(
        @Path("UserId") userId: String,
        @Path("Id") id: String
    ): Response<GetUserTestResponseDto>

    @POST("/smartread-api/SmartReadMastery/Retake/{UserId}/{Id}")
    suspend fun retakeSrmDrill(
        @Path("UserId") userId: String,
        @Path("Id") id: String
    ): Response<GetUserTestResponseDto>

    /**
     * Unlike the Unit-returning submit calls, this and submitWordSentence decode a result object
     * from the response.
     */
    @POST("/smartread-api/SpeedDrills/ContextUnderstand")
    suspend fun submitContextUnderstand(
        @Body requestBody: RequestBody
    ): Response<LinkWordToRealLifeDto>

    @POST("/smartread-api/SpeedDrills/WordSentence")
    suspend fun submitWordSentence(
        @Body requestBody: RequestBody
    ): Response<UserWordSentence>

    /**
     * Response<Unit> declares no payload type; the two drill-submit calls below share this shape.
     */
    @POST("/smartread-api/VocabRevison/Submit")
    suspend fun submitVocabRevision(
        @Body requestBody: RequestBody
    ): Response<Unit>

    @POST("/smartread-api/SpeedDrills/V2/SubmitDrill")
    suspend fun submitDrillV2(
        @Body requestBody: RequestBody
    ): Response<Unit>

    @POST("/smartread-api/SmartReadMastery/SubmitDrill")
    suspend fun submitSrmDrill(
        @Body requestBody: RequestBody
    ): Response<Unit>


    @POST("/smartread-api/SpeedDrills/PrepareTest")
    suspend fun prepareTest(
        @Body requestBody: RequestBody
    ): Response<String>


    @POST("/smartread-api/SpeedDrills/raisedoubt")
    suspend fun raiseDoubt(
        @Body requestBody: RequestBody
    ): Response<String>


    @POST("/smartread-api/VocabRevison/{UserId}/{UDSR}")
    suspend fun fetchVocabQuesData(
        @Path("UserId") userId: String,
        @Path("UDSR") utsr: String
    ): Response<VocabRevisionDataDto>


    @POST("/smartread-api/VocabRevison/Retake/{UserId}/{UDSR}")
    suspend fun fetchRetakeVocab(
        @Path("UserId") userId: String,
        @Path("UDSR") utsr: String
    ): Response<VocabRevisionDataDto>


    /**
     * Both getUserAnalysis and fetchDrillAnalysis decode DrillAnalysisDto, one keyed by ExamId and
     * the other by UTSR.
     */
    @POST("/smartread-api/SpeedDrills/user-analysis/{UserId}/{ExamId}")
    suspend fun getUserAnalysis(
        @Path("UserId") userId: String,
        @Path("ExamId") examId: String
    ): Response<DrillAnalysisDto>


    @POST("/smartread-api/SpeedDrills/rank/{UserId}/{Utsr}")
    suspend fun fetchDrillUserRank(
        @Path("UserId") userId: String,
        @Path("Utsr") utsr: String
    ): Response<List<UserRankDto>>

    @POST("/smartread-api/SpeedDrills/drill-analysis/{UserId}/{UTSR}")
    suspend fun fetchDrillAnalysis(
        @Path("UserId") userId: String,
        @Path("UTSR") utsr: String
    ): Response<DrillAnalysisDto>


    @POST("/smartread-api/SmartReadMastery/analysis/{UserId}/{UTSR}")
    suspend fun fetchSrmDrillAnalysis(
        @Path("UserId") userId: String,
        @Path("UTSR") utsr: String
    ): Response<SrmDrillAnalysisDto>


    @POST("/smartread-api/SpeedDrills/solution/{UserId}/{Id}")
    suspend fun fetchSolution(
        @Path("UserId") userId: String,
        @Path("Id") id: String
    ): Response<GetUserTestResponseDto>

    /**
     * Single-segment Vocab path, whereas fetchVocabById uses two segments, user then Id, and
     * decodes a different DTO.
     */
    @POST("/smartread-api/SpeedDrills/Vocab/{Id}")
    suspend fun fetchWordReference(
        @Path("Id") id: String
    ): Response<WordReferenceDto>


    @POST("/smartread-api/SpeedDrills/Vocab/{UserId}/{Id}")
    suspend fun fetchVocabById(@Path("UserId") userId: String, @Path("Id") id: String): Response<VocabDto>


    @POST("/smartread-api/Authentication/Verify")
    suspend fun verify(@Body requestBody: RequestBody): Response<VerifyDto>


    @POST("/smartread-api/SpeedDrills/FreeVocab/{UserId}/{ExamId}")
    suspend fun getFreeVocabDrills(@Path("UserId") userId: String, @Path("ExamId") examId: String): Response<CaMockDrillNewDto>


    /**
     * The only GET here; Id goes in the path and no body is sent.
     */
    @GET("/smartread-api/SpeedDrills/GetDrillChapterList/{Id}")
    suspend fun fetchChapterList(@Path("Id") id: String): Response<List<ChapterListItemDto>>



    /**
     * Takes no parameters, so every call sends the same request.
     */
    @POST("/smartread-api/Youtube/GetCategories")
    suspend fun getYoutubeCategories():Response<List<YoutubeCategoryDto>>

    /**
     * Any video filter has to be encoded in the caller-built body, since this call has no path
     * parameters.
     */
    @POST("/smartread-api/Youtube/GetVideos")
    suspend fun getYoutubeVideoss(
        @Body requestBody: RequestBody
    ): Response<VideoListDto>


    /**
     * Four path segments in fixed order: UserId, UDSR, ExamId, Type; the Kotlin name utsr again
     * binds to UDSR.
     */
    @POST("/smartread-api/VocabRevison/Analysis/{UserId}/{UDSR}/{ExamId}/{Type}")
    suspend fun fetchVocabAnalysis(
        @Path("UserId") userId: String,
        @Path("UDSR") utsr: String,
        @Path("ExamId") examId: String,
        @Path("Type") type: String

    ): Response<VocabRevisionAnalysis>



    /**
     * Unlike fetchVocabAnalysis, this call has no UDSR segment and is keyed only by user, exam and
     * Type.
     */
    @POST("/smartread-api/VocabRevison/List/{UserId}/{ExamId}/{Type}")
    suspend fun fetchVocabRevisionList(
        @Path("UserId") userId: String,
        @Path("ExamId") examId: String,
        @Path("Type") type: String

    ): Response<List<VocabRevItemDto>>




    /**
     * The only call with a DrillId segment; it decodes the same GetUserTestResponseDto as
     * fetchTestData.
     */
    @POST("/smartread-api/SpeedDrills/reattemp-vocab/{UserId}/{DrillId}/{UTSR}")
    suspend fun reAttemptVocab(
        @Path("UserId") userId: String,
        @Path("DrillId") drillId: String,
        @Path("UTSR") utsr: String

    ): Response<GetUserTestResponseDto>

}
