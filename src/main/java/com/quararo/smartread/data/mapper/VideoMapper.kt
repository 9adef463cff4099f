/*
 * Turns a fetched video list into YouTube video items tied to the playlist the mapper was created
 * for.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.VideoListDto
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.Utils

class VideoMapper(val playListId: String) : BaseMapper<VideoListDto, List<YoutubeVideoItem>> {

    override fun mapToDomain(dto: VideoListDto): List<YoutubeVideoItem> {
        // Each item gets the constructor's playlist ID, and its videoId is extracted from its own
        // videoUrl.
        return dto.videolist.map {
            YoutubeVideoItem(
                title = it.title,
                videoUrl = it.videoUrl,
                thumbnailUrl = it.thumbnailUrl,
                publishedAt = it.publishedAt,
                playListId = this.playListId,
                videoId = Utils.getVideoId(it.videoUrl)
            )
        }
    }
}
