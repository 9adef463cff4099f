/*
 * Groups five thumbnail sizes, each non-null here, though the snippet may omit the whole group.
 */
package smk.smartkeeda.data.dto

data class YoutubeThumbnailsDto(
        val default: YoutubeThumbnailDto,
        val medium: YoutubeThumbnailDto,
        val high: YoutubeThumbnailDto,
        val standard: YoutubeThumbnailDto,
        val maxres: YoutubeThumbnailDto,
)
