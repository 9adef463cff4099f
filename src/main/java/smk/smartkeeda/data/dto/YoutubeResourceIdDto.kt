/*
 * Wraps the video identifier that a playlist entry's snippet refers to.
 */
package smk.smartkeeda.data.dto

data class YoutubeResourceIdDto(
        val videoId: String
)
