/*
 * Converts one drill response into the domain GRDrill, copying its fields and turning the raw
 * status into a TestStatus.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.GRDrillDto
import com.quararo.smartread.domain.entities.GRDrill
import com.quararo.smartread.utils.TestStatus
import smk.smartkeeda.shared.BaseMapper

class DrillTagsMapper : BaseMapper<GRDrillDto, GRDrill> {
    /**
     * The status is found by matching the response value against each TestStatus apiValue. A null
     * or unrecognised value falls back to LOCKED, so the drill is treated as locked.
     */
    override fun mapToDomain(dto: GRDrillDto): GRDrill =
        GRDrill(
            id = dto.id,
            utsr = dto.utsr,
            name = dto.name ?: "",
            isActive = dto.isActive,
            isRapidFire = dto.isRapidFire,
            isSmartReadMasteryTest = dto.isSmartReadMasteryTest,
            level = dto.level,
            cutOff = dto.cutOff,
            time = dto.time,
            isLastDrill = dto.isLastDrill,
            ques = dto.ques,
            status = TestStatus.entries.find { it.apiValue == dto.status } ?: TestStatus.LOCKED
        )
}
