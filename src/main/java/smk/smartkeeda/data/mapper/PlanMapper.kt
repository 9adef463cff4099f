/*
 * Maps a plan list reply to domain plans, one per planData entry and in the same order.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.PlanListDto
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.BaseMapper

class PlanMapper : BaseMapper<PlanListDto, List<PlanDataDomain>> {
    override fun mapToDomain(dto: PlanListDto): List<PlanDataDomain> {
        // A new PlanDataMapper is created for each entry.
        return dto.planData.map { PlanDataMapper().mapToDomain(it) }
    }
}
