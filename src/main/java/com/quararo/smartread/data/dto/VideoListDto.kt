/*
 * Wraps one page of videos with a total count and next-page token.
 */
package com.quararo.smartread.data.dto

data class VideoListDto(
    val videolist: List<VideoDto>,
    val totalItems: Int,
    val nextPageTocken: String
)
