package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.PerformanceByCategoryDto
import com.quararo.speed_drills.domain.entities.CategoryPerformance
import smk.smartkeeda.shared.BaseMapper

class PerformanceByCatMapper : BaseMapper<PerformanceByCategoryDto, CategoryPerformance> {
    override fun mapToDomain(dto: PerformanceByCategoryDto): CategoryPerformance {
        // The DTO's yourAccuracy fills avgPercentile, and avgAccuracy fills averagePercentile.
        return CategoryPerformance(
            id = dto.id,
            name = dto.name,
            attempt = dto.totalAttempt,
            avgPercentile = dto.yourAccuracy,
            topperPercentile = dto.topperAccuracy,
            averagePercentile = dto.avgAccuracy,
            overallAccuracy = dto.overallAccuracy
        )
    }

    /**
     * maxOf throws NoSuchElementException on an empty list. Example: accuracies 40 and 70 both
     * come out as 70.
     */
    override fun mapToDomain(dto: List<PerformanceByCategoryDto>): List<CategoryPerformance> {
        // Every item carries the highest overall accuracy of the list
        val maxOverall = dto.maxOf { it.overallAccuracy }
        return dto.map { mapToDomain(it).copy(overallAccuracy = maxOverall) }
    }
}
