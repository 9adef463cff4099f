/*
 * Holds one page of playlist entries together with its page info.
 */
package smk.smartkeeda.data.dto

data class YoutubePlayListItemsDto(
        val items: List<YoutubePlayListItemDto>,
        val pageInfo: YoutubePageInfo,
)
