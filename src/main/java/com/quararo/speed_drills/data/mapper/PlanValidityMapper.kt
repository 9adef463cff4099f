package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.PlanValidityDto
import com.quararo.speed_drills.domain.entities.PlanValidity
import smk.smartkeeda.shared.BaseMapper

class PlanValidityMapper : BaseMapper<PlanValidityDto, PlanValidity> {
    override fun mapToDomain(dto: PlanValidityDto): PlanValidity {
        // isSuccess is always true for any mapped DTO. soloTrial fills the field named trailSolo.
        return PlanValidity(
            isPlanActivated = dto.planActivated, purchasePlanIds = dto.validityFor,
            trialMarathon = dto.marathonTrial, trailSolo = dto.soloTrial,
            isSuccess = true,
            totalTrialAttempt = dto.totalTrial
        )
    }
}
