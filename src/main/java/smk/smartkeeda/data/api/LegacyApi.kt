/*
 * Declares a single Retrofit POST that sends a JSON body and the exam group id as a GroupId
 * header, returning slider entries wrapped in LegacyResponse.
 */
package smk.smartkeeda.data.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import smk.smartkeeda.data.dto.SliderDto
import smk.smartkeeda.shared.data.LegacyResponse

interface LegacyApi {

    @POST("/api/extra/getSlider")
    suspend fun getSlider(
        @Body jsonRequest: RequestBody,
        @Header("GroupId") examGroupID: Int
    ): LegacyResponse<List<SliderDto>>

}
