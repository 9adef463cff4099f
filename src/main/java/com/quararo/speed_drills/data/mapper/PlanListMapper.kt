package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.PlanListItemDto
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.BaseMapper

class PlanListMapper : BaseMapper<PlanListItemDto, PlanDataDomain> {
    override fun mapToDomain(dto: PlanListItemDto): PlanDataDomain {
        // Nullable labels and the info URL default to empty strings, and isPlanUrl defaults to
        // false. The two inclusion flags are separate fields: isIncludeSectionalPlan fills
        // isIncludeExtraPlan, and isIncludeExtraPlan fills includeExtraPlan.
        return PlanDataDomain(
            id = dto.planId,
            title = dto.planName,
            amount = dto.price.toFloat(),
            cuttingPrice = dto.cuttingPrice.toFloat(),
            isIncludeExtraPlan = dto.isIncludeSectionalPlan,
            extraPlanAmount = dto.sectionalPrice.toFloat(),
            sectionName = dto.duration,
            testName = dto.testLabel,
            sectionalExtraInfo = dto.durationPlanLabel ?: "",
            extraPlanInfo = dto.planExtraInfo ?: "",
            includeExtraPlan = dto.isIncludeExtraPlan,
            canAddExtraPlan = dto.canAddExtraPlan,
            isPlanUrl = dto.isPlanURL ?: false,
            planInfoUrl = dto.planInfoURL ?: ""
        )
    }
}
