package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.LegacyPlanDataDto
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.BaseMapper

/**
 * Maps the older plan shape. The label fields are renamed: testLabel to testCount, discountLabel
 * to tag, tagLabel to tag2, isChecked to isSelected.
 */
class PlanDataMapper : BaseMapper<LegacyPlanDataDto, PlanDataDomain> {
    override fun mapToDomain(dto: LegacyPlanDataDto): PlanDataDomain {
        // This source carries no sale data. isSaleActive is always false and saleOfferText is
        // always empty.
        return PlanDataDomain(
            planId = dto.planId,
            planName = dto.planName,
            price = dto.price,
            isIncludeSectionalPlan = dto.isIncludeSectionalPlan,
            sectionalPrice = dto.sectionalPrice,
            duration = dto.duration,
            testCount = dto.testLabel,
            tag = dto.discountLabel,
            tag2 = dto.tagLabel,
            duration2 = dto.durationPlanLabel,
            isSectionalPlan = dto.isSectionalChecked,
            isSelected = dto.isChecked,
            cuttingPrice = dto.cuttingPrice,
            planExtraInfo = dto.planExtraInfo,
            isIncludeExtraPlan = dto.isIncludeExtraPlan,
            canAddExtraPlan = dto.canAddExtraPlan,
            includedPlanList = dto.includedPlanList,
            isPlanURL = dto.isPlanURL,
            planInfoURL = dto.planInfoURL,
            isBundleBook = dto.isBook,
            isSaleActive = false,
            saleOfferText = ""
        )
    }
}
