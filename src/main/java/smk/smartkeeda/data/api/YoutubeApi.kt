/*
 * Declares two YouTube Data API calls, one listing playlist items and one looking up videos by id,
 * both returning the same DTO.
 */
package smk.smartkeeda.data.api

import retrofit2.http.GET
import retrofit2.http.Query
import smk.smartkeeda.data.dto.YoutubePlayListItemsDto

interface YoutubeApi {

    /**
     * The two part arguments are both sent, each as its own part query parameter.
     */
    @GET("playlistItems")
    suspend fun getPlaylistItems(
        @Query("part") part: String,
        @Query("part") part2: String,
        @Query("maxResults") maxResults: Int,
        @Query("playlistId")playlistId:String,
        @Query("key")key:String

    ): YoutubePlayListItemsDto

    @GET("videos")
    suspend fun getVideoById(
        @Query("part") part: String,
        @Query("part") part2: String,
        @Query("key")key:String,
        @Query("id")id:String
    ): YoutubePlayListItemsDto
}
