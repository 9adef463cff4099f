/*
 * Builds the data for one mastery drill from its DTO. It copies marks, cut-off, time, question
 * count and name directly and resolves the status and level codes into their enums.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.SrmDrillDto
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.utils.DrillLevel
import com.quararo.smartread.utils.TestStatus
import smk.smartkeeda.shared.BaseMapper

class SrmDrillMapper : BaseMapper<SrmDrillDto, MasteryDrillData> {
    override fun mapToDomain(dto: SrmDrillDto): MasteryDrillData {
        // Status and level are matched by apiValue with first, which throws NoSuchElementException
        // when the DTO carries a code that no entry has.
        return MasteryDrillData(
            testId = dto.id,
            utsr = dto.utsr,
            positiveMarks = dto.positiveMarks,
            negativeMarks = dto.negativeMarks,
            cutOff = dto.cutOff,
            time = dto.time,
            totalQues = dto.ques,
            marks = dto.marks,
            name = dto.name,
            status = TestStatus.entries.first { it.apiValue == dto.status },
            level = DrillLevel.entries.first { it.apiValue == dto.level }
        )
    }
}
