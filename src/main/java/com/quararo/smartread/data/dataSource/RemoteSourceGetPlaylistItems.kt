package com.quararo.smartread.data.dataSource

import com.quararo.smartread.data.dto.VideoListDto
import org.json.JSONObject
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.Response

suspend fun RemoteSource.getPlaylistItems(nextPageToken: String,playListId: String): Response<VideoListDto> {
    // The keys "tocken" and "playListId" are sent exactly as written; renaming either changes the
    // request body.
    val jsonObject = JSONObject()
    jsonObject.put(
        "tocken", nextPageToken
    )
    jsonObject.put(
        "playListId", playListId
    )
    return api.getYoutubeVideoss(jsonObject.toJsonRequestBody())
}
