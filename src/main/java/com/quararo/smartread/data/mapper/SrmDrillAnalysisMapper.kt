/*
 * Copies a drill's analysis result, covering rank, user count, time and answer counts, into the
 * domain entity without deriving or defaulting anything.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.SrmDrillAnalysisDto
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import smk.smartkeeda.shared.BaseMapper

/**
 * Maps SrmDrillAnalysisDto to SrmDrillAnalysis domain entity
 */
class SrmDrillAnalysisMapper : BaseMapper<SrmDrillAnalysisDto, SrmDrillAnalysis> {
    override fun mapToDomain(dto: SrmDrillAnalysisDto): SrmDrillAnalysis {

        // Several fields are renamed along the way: rank becomes userRank, time becomes timeTaken,
        // right becomes correct and skip becomes skipped.
        return SrmDrillAnalysis(
            drillName = dto.drillName,
            userRank = dto.rank,
            totalUsers = dto.totalUsers,
            timeTaken = dto.time,
            correct = dto.right,
            wrong = dto.wrong,
            skipped = dto.skip,
            ques = dto.ques,
            unseen = dto.unseen
        )
    }
}
