/*
 * Holds an achievement's display text, progress counts and a default-false completion flag.
 */
package com.quararo.speed_drills.domain.entities

data class Achievement(
    val icon: String,
    val title: String,
    val desc: String,
    val currentCount: Int,
    val maxCount: Int,
    val isCompleted: Boolean = false,
    val oldCount: Int
)
