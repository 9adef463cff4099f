/*
 * Reference to one thumbnail image; its url may be null even when the thumbnail itself is present.
 */
package smk.smartkeeda.data.dto

data class YoutubeThumbnailDto(
        val url: String?,
)
