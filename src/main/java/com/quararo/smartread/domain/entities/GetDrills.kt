/*
 * Holds a drill group's descriptive text, drill counts and DrillTag list.
 */
package com.quararo.smartread.domain.entities

data class GetDrills(
    val id: String,
    val name: String?,
    val description: ArrayList<String>,
    val totalDrills: Int,
    val currentDrills: Int,
    val tag: List<DrillTag>
)
