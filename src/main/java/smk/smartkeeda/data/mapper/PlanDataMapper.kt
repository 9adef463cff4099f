/*
 * Builds PlanDataDomain from the older plan shape. PlanMapper, PlanResponseMapper and
 * PlanCartMapper all use it. It is the only mapper here that fills the sectional, checked,
 * extra-plan, URL and book fields, while PlanListMapper fills isCombo and image instead.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.LegacyPlanDataDto
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.BaseMapper

/**
 * Maps the older plan shape, each field to the domain field of the same name.
 */
class PlanDataMapper : BaseMapper<LegacyPlanDataDto, PlanDataDomain> {
    /**
     * The older shape carries no sale data. isSaleActive is therefore always false and saleMessage
     * always empty, so plans from this path never show a sale. Fields left out take their
     * PlanDataDomain constructor defaults.
     */
    override fun mapToDomain(dto: LegacyPlanDataDto): PlanDataDomain {
        return PlanDataDomain(
            planId = dto.planId,
            planName = dto.planName,
            price = dto.price,
            isIncludeSectionalPlan = dto.isIncludeSectionalPlan,
            sectionalPrice = dto.sectionalPrice,
            duration = dto.duration,
            testLabel = dto.testLabel,
            discountLabel = dto.discountLabel,
            tagLabel = dto.tagLabel,
            durationPlanLabel = dto.durationPlanLabel,
            isSectionalChecked = dto.isSectionalChecked,
            isChecked = dto.isChecked,
            cuttingPrice = dto.cuttingPrice,
            planExtraInfo = dto.planExtraInfo,
            isIncludeExtraPlan = dto.isIncludeExtraPlan,
            canAddExtraPlan = dto.canAddExtraPlan,
            includedPlanList = dto.includedPlanList,
            isPlanURL = dto.isPlanURL,
            planInfoURL = dto.planInfoURL,
            isBook = dto.isBook,
            isSaleActive = false,
            saleMessage = ""
        )
    }
}
