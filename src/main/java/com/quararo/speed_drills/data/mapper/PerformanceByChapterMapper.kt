/*
 * Maps per-chapter performance DTOs to ChapterPerformance entities, converting accuracy and time
 * spent to Float.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.PerformanceByChapterDto
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import smk.smartkeeda.shared.BaseMapper

class PerformanceByChapterMapper : BaseMapper<PerformanceByChapterDto, ChapterPerformance> {
    override fun mapToDomain(dto: PerformanceByChapterDto): ChapterPerformance {
        return ChapterPerformance(
            id = dto.chapterId,
            chapter = dto.chapterName,
            accuracy = dto.accuracy.toFloat(),
            quesAttempted = dto.attempt,
            spentTime = dto.timeSpend.toFloat()
        )
    }

    /**
     * Each item is mapped on its own in input order, with no values shared across the list, and an
     * empty list gives an empty list.
     */
    override fun mapToDomain(dto: List<PerformanceByChapterDto>): List<ChapterPerformance> {
        return dto.map { mapToDomain(it) }
    }
}
