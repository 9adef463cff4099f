package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.PerformanceByCategoryDto
import com.quararo.speed_drills.domain.entities.CategoryPerformance
import smk.smartkeeda.shared.BaseMapper

class PerformanceByCatMapper : BaseMapper<PerformanceByCategoryDto, CategoryPerformance> {
    override fun mapToDomain(dto: PerformanceByCategoryDto): CategoryPerformance {
        // The DTO's yourAccuracy fills accuracy, and avgAccuracy fills averageAccuracy.
        return CategoryPerformance(
            id = dto.id,
            category = dto.name,
            noOfQues = dto.totalAttempt,
            accuracy = dto.yourAccuracy,
            topPlayerAccuracy = dto.topperAccuracy,
            averageAccuracy = dto.avgAccuracy,
            overallAccuracy = dto.overallAccuracy
        )
    }

    /**
     * An empty list maps to an empty list. Example: accuracies 40 and 70 both come out as 70.
     */
    override fun mapToDomain(dto: List<PerformanceByCategoryDto>): List<CategoryPerformance> {
        // Every item carries the highest overall accuracy of the list
        val maxOverall = dto.maxOfOrNull { it.overallAccuracy } ?: 0.0
        return dto.map { mapToDomain(it).copy(overallAccuracy = maxOverall) }
    }
}
