/*
 * Reads the same PlanListDto as PlanMapper, but keeps the extra-plan flag and data next to the
 * plans.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.PlanListDto
import smk.smartkeeda.domain.entities.plans.PlanResponseDomain
import smk.smartkeeda.shared.BaseMapper

class PlanResponseMapper : BaseMapper<PlanListDto, PlanResponseDomain> {
    override fun mapToDomain(dto: PlanListDto): PlanResponseDomain {
        // planData goes through PlanDataMapper and extraPlanData through ExtraPlanMapper, each a
        // new instance.
        return PlanResponseDomain(
            planData = PlanDataMapper().mapToDomain(dto.planData),
            isIncludeExtraPlan = dto.isIncludeExtraPlan,
            extraPlanData =  ExtraPlanMapper().mapToDomain(dto.extraPlanData)
        )
    }
}
