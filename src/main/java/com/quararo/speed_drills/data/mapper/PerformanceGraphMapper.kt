/*
 * Builds the speed and accuracy chart series for a performance graph, with one point per drill and
 * the drill number as the x value.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.PerformanceGraphDto
import com.quararo.speed_drills.domain.entities.GraphAxis
import com.quararo.speed_drills.domain.entities.PerformanceGraph
import smk.smartkeeda.shared.BaseMapper

class PerformanceGraphMapper : BaseMapper<PerformanceGraphDto?, PerformanceGraph> {
    override fun mapToDomain(dto: PerformanceGraphDto?): PerformanceGraph {

        // A null DTO gives PerformanceGraph() with its default values instead of throwing.
        dto ?: return PerformanceGraph()

        // A speed point's y value is spendTime divided by 1000, so 4500 becomes 4.5.
        return PerformanceGraph(
            speed = dto.speedAnalysis.map { GraphAxis(it.drillNo.toFloat(), (it.spendTime / 1000f).toFloat()) },
            accuracy = dto.accuracyAnalysis.map { GraphAxis(it.drillNo.toFloat(), it.accuracy.toFloat()) }
        )
    }
}
