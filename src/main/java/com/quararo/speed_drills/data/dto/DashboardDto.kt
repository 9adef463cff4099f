/*
 * Bundles the dashboard's speed-drill details with its category list.
 */
package com.quararo.speed_drills.data.dto

data class DashboardDto(
    val speedDrills: List<DrillDetailDto>,
    val categorys: List<MainCategoryDto>
)
