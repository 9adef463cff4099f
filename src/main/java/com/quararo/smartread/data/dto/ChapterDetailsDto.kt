/*
 * Plain data holder for a chapter's details, with its drill count and completed count alongside
 * identity and status flags.
 */
package com.quararo.smartread.data.dto

data class  ChapterDetailsDto(
    val id: String,
    val name: String,
    val launchDate: String,
    val description: String,
    val logoText: String,
    val examId: String,
    val oldId: String,
    val status: String,
    val isDeleted: Boolean,
    val isActive: Boolean,
    val url: String,
    val noOfDrills: Int,
    val completed: Int,
)
