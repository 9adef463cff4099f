/*
 * Maps a plan list item DTO to the shared PlanDataDomain model, converting price, cutting price
 * and sectional price to Float and copying the other fields across.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.PlanListItemDto
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.BaseMapper

class PlanListMapper : BaseMapper<PlanListItemDto, PlanDataDomain> {
    /**
     * testLabel is copied without a fallback, unlike durationPlanLabel and planExtraInfo, so
     * whatever the DTO holds reaches the domain model unchanged.
     */
    override fun mapToDomain(dto: PlanListItemDto): PlanDataDomain {
        // Nullable labels and the info URL default to empty strings, and isPlanURL defaults to
        // false.
        return PlanDataDomain(
            planId = dto.planId,
            planName = dto.planName,
            price = dto.price.toFloat(),
            cuttingPrice = dto.cuttingPrice.toFloat(),
            isIncludeSectionalPlan = dto.isIncludeSectionalPlan,
            sectionalPrice = dto.sectionalPrice.toFloat(),
            duration = dto.duration,
            testLabel = dto.testLabel,
            durationPlanLabel = dto.durationPlanLabel ?: "",
            planExtraInfo = dto.planExtraInfo ?: "",
            isIncludeExtraPlan = dto.isIncludeExtraPlan,
            canAddExtraPlan = dto.canAddExtraPlan,
            isPlanURL = dto.isPlanURL ?: false,
            planInfoURL = dto.planInfoURL ?: ""
        )
    }
}
