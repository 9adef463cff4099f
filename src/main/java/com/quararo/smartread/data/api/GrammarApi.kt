/*
 * Retrofit interface for grammar drill endpoints, each a suspend POST call returning the shared
 * Response wrapper. Three calls send a RequestBody the caller has already built as the raw body,
 * and three put identifiers into the URL path, which Retrofit URL-encodes. Each path starts with a
 * slash, so it resolves from the base URL's host root.
 */
package com.quararo.smartread.data.api

import com.quararo.smartread.data.dto.ChapterDetailsDto
import com.quararo.smartread.data.dto.ChapterStatusDto
import com.quararo.smartread.data.dto.GetDrillsDto
import com.quararo.smartread.data.dto.GetUserTestResponseDto
import com.quararo.smartread.data.dto.SrmDrillAnalysisDto

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import smk.smartkeeda.shared.data.Response

interface GrammarApi {

    @POST("/smartread-api/Grammer/getDrills")
    suspend fun getGrammarChapterDetails(
        @Body requestBody: RequestBody
    ): Response<GetDrillsDto>


    @POST("/smartread-api/Grammer/SubmitDrill")
    suspend fun submitGrammarDrill(
        @Body requestBody: RequestBody
    ): Response<Unit>

    @POST("/smartread-api/Grammer/GetChapters")
    suspend fun getGrammarChapters(
        @Body requestBody: RequestBody
    ): Response<List<ChapterDetailsDto>>

    /**
     * Sends no body despite being a POST; the user ID in the path is the only input.
     */
    @POST("/smartread-api/Grammer/GetStatus/{UserId}")
    suspend fun getGrammarStatus(
        @Path("UserId") userId: String
    ): Response<List<ChapterStatusDto>>

    @POST("/smartread-api/Grammer/analysis/{UserId}/{UTSR}")
    suspend fun fetchDrillAnalysis(
        @Path("UserId") userId: String,
        @Path("UTSR") utsr: String
    ): Response<SrmDrillAnalysisDto>

    /**
     * Same path shape as SmartReadApi.fetchSolution but under the Grammer prefix, and it decodes
     * the same DTO type.
     */
    @POST("/smartread-api/Grammer/Solution/{UserId}/{Id}")
    suspend fun fetchSolution(
        @Path("UserId") userId: String,
        @Path("Id") id: String
    ): Response<GetUserTestResponseDto>

}
