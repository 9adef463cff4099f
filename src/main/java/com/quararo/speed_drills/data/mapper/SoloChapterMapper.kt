/*
 * Maps main category DTOs to Chapter entities, carrying over the id, the name as title, and the
 * trending, coming-soon and featured flags.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.MainCategoryDto
import com.quararo.speed_drills.domain.entities.Chapter
import smk.smartkeeda.shared.BaseMapper

class SoloChapterMapper : BaseMapper<MainCategoryDto, Chapter> {
    override fun mapToDomain(dto: MainCategoryDto): Chapter {
        return Chapter(
            id = dto.id, title = dto.name,
            trending = dto.isTrending, isComingSoon = dto.isComingSoon,
            isFeatured = dto.isFeatured
        )
    }

    /**
     * Gives one Chapter per DTO in input order.
     */
    override fun mapToDomain(dto: List<MainCategoryDto>): List<Chapter> {
        return dto.map { mapToDomain(it) }
    }
}
