/*
 * Holds a drill set's description, its drill counts and its drills grouped by tag.
 */
package com.quararo.smartread.data.dto

data class GetDrillsDto(
    val id: String,
    val name: String?,
    val description: String,
    val totalDrills: Int,
    val currentDrills: Int,
    val drillsTag: List<DrillTagDto>
)
