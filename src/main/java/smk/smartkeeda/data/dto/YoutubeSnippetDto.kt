/*
 * Details for one playlist entry: title and publishedAt are required, while thumbnails, resourceId
 * and playlistId are nullable.
 */
package smk.smartkeeda.data.dto

data class YoutubeSnippetDto(
        val title: String,
        val publishedAt: String,
        val thumbnails: YoutubeThumbnailsDto?,
        val resourceId: YoutubeResourceIdDto?,
        val playlistId: String?,
)
