/*
 * Converts ongoing-drill DTOs into OnGoingDrill domain objects. Status and quiz type are looked up
 * by their API values, and the nested categories, chapters and drill details are rebuilt from the
 * DTO. The list overload sends each item through the single-item overload and keeps input order.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.OnGoingDrillsDto
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.domain.entities.OnGoingDrill
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.shared.BaseMapper

class OnGoingDrillMapper : BaseMapper<OnGoingDrillsDto, OnGoingDrill> {
    override fun mapToDomain(dto: List<OnGoingDrillsDto>): List<OnGoingDrill> {
        return dto.map { mapToDomain(it) }
    }

    override fun mapToDomain(dto: OnGoingDrillsDto): OnGoingDrill {
        val drillStatus = DrillStatus.entries.firstOrNull { it.apiValue == dto.status }
        // firstOrNull gives null when no entry's apiValue matches, and the later `!!` checks then
        // throw a NullPointerException, so one unknown status or type fails the whole mapping.
        val drillType = QuizType.entries.firstOrNull { it.apiValue == dto.type }

        drillStatus!!

        // remainingTime is totalTime minus timeSpend, so 600 and 150 give 450. Nothing clamps it,
        // so a timeSpend above totalTime gives a negative value.
        return OnGoingDrill(
            id = dto.id,
            status = drillStatus,
            noOfQuesSolved = dto.attemptQues,
            remainingTime = dto.totalTime - dto.timeSpend,
            type = drillType!!,
            category = dto.categories.map {
                Category(
                    it.id, it.name
                )
            },
            chapter = dto.chapters.map {
                // trending is not passed here, so it takes Chapter's default.
                Chapter(
                    id = it.id,
                    title = it.name,
                    isComingSoon = it.isComingSoon,
                    isFeatured = it.isFeatured
                )
            },
            drillDetails = DrillDetails(
                id = dto.drillId,
                time = dto.totalTime,
                lives = dto.totalLifes,
                noOfQues = dto.noofQues,
                type = drillType
            )
        )
    }
}
