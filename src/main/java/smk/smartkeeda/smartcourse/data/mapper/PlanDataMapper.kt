/*
 * Converts a plan DTO into PlanDataDomain, replacing each null field it reads with an empty
 * string, false or zero, so none of these domain fields is null.
 */
package smk.smartkeeda.smartcourse.data.mapper

import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.smartcourse.data.dto.NewPlanDataDto

class PlanDataMapper : BaseMapper<NewPlanDataDto, PlanDataDomain> {
    /**
     * Prices are narrowed with toFloat, which may lose precision for large or finely fractional
     * values. A missing planId becomes 0, and missing flags such as isPlanURL become false.
     */
    override fun mapToDomain(dto: NewPlanDataDto): PlanDataDomain {
        // Missing prices become 0f; fields the DTO does not carry keep the constructor defaults.
        return PlanDataDomain(
            planId = dto.planId ?: 0,
            planName = dto.planName.orEmpty(),
            price = dto.price?.toFloat() ?: 0f,
            isIncludeSectionalPlan = dto.isIncludeSectionalPlan ?: false,
            sectionalPrice = dto.sectionalPrice?.toFloat() ?: 0f,
            duration = dto.duration.orEmpty(),
            testLabel = dto.testLabel.orEmpty(),
            durationPlanLabel = dto.durationPlanLabel.orEmpty(),
            cuttingPrice = dto.cuttingPrice?.toFloat() ?: 0f,
            planExtraInfo = dto.planExtraInfo.orEmpty(),
            isIncludeExtraPlan = dto.isIncludeExtraPlan ?: false,
            canAddExtraPlan = dto.canAddExtraPlan ?: false,
            isPlanURL = dto.isPlanURL ?: false,
            planInfoURL = dto.planInfoURL.orEmpty()
        )
    }

}
