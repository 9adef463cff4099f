/*
 * Holds one video's title, two URLs and publish time as strings.
 */
package com.quararo.smartread.data.dto

data class VideoDto(
    val title: String,
    val videoUrl: String,
    val thumbnailUrl: String,
    val publishedAt: String
)
