/*
 * Describes one plan entry: its name, price, cutting price, sectional price, duration and labels,
 * plus extra-plan and info-link flags.
 */
package com.quararo.speed_drills.data.dto

/**
 * No field has a default, so callers pass all fourteen; four of them accept null.
 */
data class PlanListItemDto(
    val planId: Int,
    val planName: String,
    val price: Double,
    val cuttingPrice: Double,
    val isIncludeSectionalPlan: Boolean,
    val sectionalPrice: Double,
    val duration: String,
    val testLabel: String,
    val durationPlanLabel: String?,
    val planExtraInfo: String?,
    val isIncludeExtraPlan: Boolean,
    val canAddExtraPlan: Boolean,
    val isPlanURL: Boolean?,
    val planInfoURL: String?
)
