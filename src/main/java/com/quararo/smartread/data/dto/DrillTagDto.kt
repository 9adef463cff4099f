/*
 * Groups a tag's drills with a flag for whether the tag is shown.
 */
package com.quararo.smartread.data.dto

data class DrillTagDto(
    val id: String,
    val name: String,
    val isShow: Boolean,
    val drills: List<GRDrillDto>
)
