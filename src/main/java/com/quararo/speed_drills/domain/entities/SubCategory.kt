/*
 * Identifies a subcategory by id and title with its available chapters.
 */
package com.quararo.speed_drills.domain.entities

data class SubCategory(
    val id: Int,
    val title: String,
    val availableChapter: List<Chapter>
)
