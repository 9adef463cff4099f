/*
 * Groups GRDrill items under a named tag with a visibility flag.
 */
package com.quararo.smartread.domain.entities

data class DrillTag(
    val id: String,
    val name: String,
    val isShow: Boolean,
    val drills: List<GRDrill>,
)
