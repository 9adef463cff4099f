/*
 * Converts a playlist-items response into domain video entries, either as a list of public videos
 * or as a single entry built from the response's first item plus caller-supplied IDs.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.YoutubePlayListItemsDto
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.shared.BaseMapper

class YoutubeMapper : BaseMapper<YoutubePlayListItemsDto, List<YoutubeVideoItem>> {

    override fun mapToDomain(dto: YoutubePlayListItemsDto): List<YoutubeVideoItem> {
        // Keeps only items whose privacy status contains "public" in any letter case, so "Public"
        // passes; a missing video ID, maxres thumbnail or playlist ID becomes an empty string.
        return dto.items.filter { it.status.privacyStatus.contains("public", ignoreCase = true) }
            .map { item ->
                YoutubeVideoItem(
                    title = item.snippet.title,
                    videoId = item.snippet.resourceId?.videoId?:"",
                    publishedAt = item.snippet.publishedAt,
                    thumbnailUrl = item.snippet.thumbnails?.maxres?.url?:"",
                    videoUrl = "https://www.youtube.com/watch?v=${item.snippet.resourceId?.videoId}&list=${item.snippet.playlistId}",
                    playListId = item.snippet.playlistId ?: ""
                )
            }
    }


    fun mapToSingleDomain(
        dto: YoutubePlayListItemsDto,
        videoId: String = "",
        playlistId: String = ""
    ): YoutubeVideoItem {
        // Only the first item is read, so an empty list still yields an entry with empty title,
        // date and thumbnail, while the video ID, playlist ID and URL come from the arguments.
        val item = dto.items.firstOrNull()

        return YoutubeVideoItem(
            title = item?.snippet?.title ?: "",
            videoId = videoId,
            publishedAt = item?.snippet?.publishedAt ?: "",
            thumbnailUrl = item?.snippet?.thumbnails?.maxres?.url ?: "",
            videoUrl = "https://www.youtube.com/watch?v=${videoId}&list=${playlistId}",
            playListId = playlistId
        )
    }


}
