/*
 * Maps one entry of the newer plan list into the same PlanDataDomain that PlanDataMapper produces,
 * but from a different source shape.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.PlanListItemDto
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.BaseMapper

class PlanListMapper : BaseMapper<PlanListItemDto, PlanDataDomain> {
    override fun mapToDomain(dto: PlanListItemDto): PlanDataDomain {
        // A null Icon or saleOfferText becomes an empty string. The comparison == true makes a
        // null isSaleActive false. Parameters not given here take the constructor defaults.
        return PlanDataDomain(
            planId = dto.planId,
            planName = dto.planName,
            price = dto.price,
            duration = dto.duration,
            testLabel = dto.testLabel,
            cuttingPrice = dto.cuttingPrice,
            planExtraInfo = dto.planExtraInfo,
            includedPlanList = dto.includedPlanList,
            isCombo = dto.isComboPlan,
            image = dto.Icon?:"",
            isSaleActive = dto.isSaleActive == true,
            saleMessage = dto.saleOfferText?: "",
        )
    }
}
