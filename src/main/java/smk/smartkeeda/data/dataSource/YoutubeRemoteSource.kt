/*
 * Fetches YouTube playlist items and video details through YoutubeApi, with each request wrapped
 * in safeYoutubeApiCall from BaseRemoteSource and asking for the snippet and status parts.
 */
package smk.smartkeeda.data.dataSource

import javax.inject.Inject

import smk.smartkeeda.data.api.YoutubeApi
import smk.smartkeeda.network.BaseRemoteSource

class YoutubeRemoteSource @Inject constructor(
    private val api: YoutubeApi
) : BaseRemoteSource() {

    /**
     * Asks for at most 100 items in one request and sends a fixed key string, whereas
     * getVideoDetails uses the key the caller passes.
     */
    suspend fun getPlaylistItems(playListId: String) = safeYoutubeApiCall {
        api.getPlaylistItems(
            part = "snippet",
            part2 = "status",
            maxResults = 100,
            playlistId = playListId,
            key = "youtube_api_key"
        )
    }

    suspend fun getVideoDetails(videoId: String, key: String) = safeYoutubeApiCall {
        api.getVideoById(
            part = "snippet",
            part2 = "status",
            key = key,
            id = videoId
        )
    }
}
