/*
 * Groups a named playlist's id with the videos it holds.
 */
package com.quararo.smartread.data.dto

data class YoutubeCategoryDto(
    val name: String,
    val playlistId: String,
    val videos: List<VideoDto>
)
