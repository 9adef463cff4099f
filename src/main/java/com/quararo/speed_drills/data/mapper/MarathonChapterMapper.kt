/*
 * Maps marathon chapter groups into a map from each group's category, built from id and name only,
 * to its chapters, copying each chapter's trending, coming-soon and featured flags.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.MainCategoryDto
import com.quararo.speed_drills.data.dto.MarathonChaptersDto
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import smk.smartkeeda.shared.BaseMapper

class MarathonChapterMapper : BaseMapper<List<MarathonChaptersDto>,Map<Category, List<Chapter>>>{
    /**
     * associate keeps the last pair when two groups yield equal Category keys, so the earlier
     * group's chapters are dropped.
     */
    override fun mapToDomain(dto: List<MarathonChaptersDto>): Map<Category, List<Chapter>> =
        dto.associate { dto ->
            Category(dto.id, dto.name) to dto.chapters.map { mapCategoryToDomainCategory(it) }
        }

    private fun mapCategoryToDomainCategory(dto:MainCategoryDto):Chapter = Chapter(
        id = dto.id,
        title = dto.name,
        trending = dto.isTrending,
        isComingSoon = dto.isComingSoon,
        isFeatured = dto.isFeatured
    )
}
