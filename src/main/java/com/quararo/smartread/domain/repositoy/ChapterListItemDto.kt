package com.quararo.smartread.domain.repositoy

/**
 * One chapter of a drill's chapter list, as GetDrillChapterList returns it.
 */
data class ChapterListItemDto(
    val id: String,
    val name: String
)
