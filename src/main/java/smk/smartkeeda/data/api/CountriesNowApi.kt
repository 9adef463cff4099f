/*
 * Declares suspend Retrofit calls that look up states for a country and cities for a country and
 * state pair, with all inputs sent as query parameters.
 */
package smk.smartkeeda.data.api

import smk.smartkeeda.data.dto.countries_now.StatePrimaryDto
import smk.smartkeeda.network.resources.CountriesNowResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CountriesNowApi {

    @GET("countries/states/q")
    suspend fun getState(
        @Query("country") country: String
    ): CountriesNowResponse<StatePrimaryDto>

    /**
     * Both values go into the query string, so Retrofit URL-encodes them.
     */
    @GET("countries/state/cities/q")
    suspend fun getCities(
        @Query("country") country: String,
        @Query("state") state: String
    ): CountriesNowResponse<List<String>>

}
