/*
 * Immutable data class holding one chapter's status values; only imageLogo may be null.
 */
package com.quararo.smartread.data.dto

data class ChapterStatusDto(
    val id: String,
    val name: String,
    val imageLogo: String?,
    val noOfDrills: Int,
    val completed: Int,
    val isPrevious: Boolean,
    val url: String
)
