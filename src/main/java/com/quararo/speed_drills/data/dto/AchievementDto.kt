/*
 * Carries one achievement record: counts, an optional image, user totals and a completion flag.
 */
package com.quararo.speed_drills.data.dto

data class AchievementDto(
    val id: String,
    val name: String,
    val description: String,
    val noOf: Int,
    val image: String?,
    val userTotalLast: Int,
    val userTotalRecent: Int,
    val isCompleted: Boolean
)
