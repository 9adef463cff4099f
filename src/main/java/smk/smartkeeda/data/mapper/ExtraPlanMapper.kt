/*
 * Maps an extra plan DTO to ExtraPlanDomain, copying id, name, price, cutting price, test label
 * and withPlanId without defaults.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.ExtraPlanDataDto
import smk.smartkeeda.domain.entities.plans.ExtraPlanDomain
import smk.smartkeeda.shared.BaseMapper

class ExtraPlanMapper: BaseMapper<ExtraPlanDataDto, ExtraPlanDomain> {
    override fun mapToDomain(dto: ExtraPlanDataDto): ExtraPlanDomain{
        // Values are positional, so their sequence must track the constructor.
        return ExtraPlanDomain(
            dto.planId,
            dto.planName,
            dto.price,
            dto.cuttingPrice,
            dto.testLabel,
            dto.withPlanId
        )
    }
}
