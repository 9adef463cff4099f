/*
 * Holds one user's rank entry: marks, times, name, profile and rank.
 */
package com.quararo.smartread.data.dto

data class UserRankDto(
    val marks: Double,
    val quesSpentTime: Long,
    val passageReadTime: Long,
    val name: String,
    val profile: String,
    val rank: Int
)
