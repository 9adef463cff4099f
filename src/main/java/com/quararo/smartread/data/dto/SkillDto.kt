/*
 * Holds one skill's answer counts and time figures; name may be null.
 */
package com.quararo.smartread.data.dto

data class SkillDto(
    val right: Int,
    val wrong: Int,
    val skip: Int,
    val unseen: Int,
    val spentTime: Long,
    val avgTime: Long,
    val skipAvgTime: Long,
    val skipSpentTime: Long,
    val name: String?
)
