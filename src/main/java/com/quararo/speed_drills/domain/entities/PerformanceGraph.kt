/*
 * Pairs speed and accuracy series of graph points, both empty by default.
 */
package com.quararo.speed_drills.domain.entities

data class PerformanceGraph(
    val speed: List<GraphAxis> = listOf(),
    val accuracy: List<GraphAxis> = listOf(),
)
