/*
 * Converts achievement DTOs into domain achievements, either one at a time or a whole list,
 * renaming fields to the domain's terms.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.AchievementDto
import com.quararo.speed_drills.domain.entities.Achievement
import smk.smartkeeda.shared.BaseMapper

class AchievementMapper : BaseMapper<AchievementDto, Achievement> {
    override fun mapToDomain(dto: AchievementDto): Achievement = dto.run {
        // A missing image becomes an empty icon string; the last and recent user totals become the
        // old and current progress counts.
        Achievement(
            icon = image ?: "",
            title = name,
            desc = description,
            maxCount = noOf,
            isCompleted = isCompleted,
            oldCount = userTotalLast,
            currentCount = userTotalRecent
        )
    }

    override fun mapToDomain(dto: List<AchievementDto>): List<Achievement> = dto.map {
        mapToDomain(it)
    }.toList()
}
