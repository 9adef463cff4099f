/*
 * Converts a plan validity DTO to PlanValidity, moving activation, days left and the marathon,
 * solo and total trial counts field by field.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.PlanValidityDto
import com.quararo.speed_drills.domain.entities.PlanValidity
import smk.smartkeeda.shared.BaseMapper

class PlanValidityMapper : BaseMapper<PlanValidityDto, PlanValidity> {
    /**
     * Counts are copied without range checks, so a zero or negative validityFor passes straight
     * through as daysLeft.
     */
    override fun mapToDomain(dto: PlanValidityDto): PlanValidity {
        // isLoaded is always true for any mapped DTO.
        return PlanValidity(
            isActive = dto.planActivated, daysLeft = dto.validityFor,
            remainingMarathonTries = dto.marathonTrial, remainingSoloTries = dto.soloTrial,
            isLoaded = true,
            totalTrials = dto.totalTrial
        )
    }
}
