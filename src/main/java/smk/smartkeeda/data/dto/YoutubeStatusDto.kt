/*
 * Holds an entry's privacy status as a plain String rather than a typed value.
 */
package smk.smartkeeda.data.dto

data class YoutubeStatusDto(
        val privacyStatus: String
)
