/*
 * Pairs a playlist entry's snippet details with its privacy status.
 */
package smk.smartkeeda.data.dto

data class YoutubePlayListItemDto(
        val snippet: YoutubeSnippetDto,
        val status: YoutubeStatusDto,
)
