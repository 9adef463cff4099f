package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.SrmDrillAnalysisDto
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import smk.smartkeeda.shared.BaseMapper

/**
 * Maps SrmDrillAnalysisDto to SrmDrillAnalysis domain entity
 */
class SrmDrillAnalysisMapper : BaseMapper<SrmDrillAnalysisDto, SrmDrillAnalysis> {
    /**
     * Only renames fields: totalUsers becomes totalAttendants and ques becomes total. Every other
     * value is copied as is.
     */
    override fun mapToDomain(dto: SrmDrillAnalysisDto): SrmDrillAnalysis {

        return SrmDrillAnalysis(
            drillName = dto.drillName,
            rank = dto.rank,
            totalAttendants = dto.totalUsers,
            time = dto.time,
            right = dto.right,
            wrong = dto.wrong,
            skip = dto.skip,
            total = dto.ques,
            unseen = dto.unseen
        )
    }
}
