/*
 * Posts a page token and playlist id as a JSON body to fetch one page of playlist videos inside
 * legacySafeApiCall.
 */
package com.quararo.smartread.data.dataSource

import com.quararo.smartread.data.dto.VideoListDto
import org.json.JSONObject
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response

suspend fun RemoteSource.getPlaylistItems(nextPageToken: String,playListId: String): Resource<Response<VideoListDto>> = legacySafeApiCall {
    // Keys are sent exactly as spelled here and must match the field names the server reads.
    val jsonObject = JSONObject()
    jsonObject.put(
        "tocken", nextPageToken
    )
    jsonObject.put(
        "playListId", playListId
    )
    api.getYoutubeVideoss(jsonObject.toJsonRequestBody())
}
