/*
 * Converts a drill-history DTO into a domain entry, formatting the unix date as readable time and
 * mapping its chapters through SoloChapterMapper.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.DrillHistoryDto
import com.quararo.speed_drills.domain.entities.DrillHistory
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.ui.util.unixToReadableTime

class DrillHistoryMapper : BaseMapper<DrillHistoryDto, DrillHistory> {
    override fun mapToDomain(dto: DrillHistoryDto): DrillHistory = dto.run {
        // Unknown or absent values fall back to defaults: quiz type to SoloDrill, null chapters to
        // an empty list, and status to Submit.
        DrillHistory(
            id = id,
            timeStamp = unixToReadableTime(date),
            drillNo = drillNo,
            marks = marks,
            accuracy = accuracy,
            type = QuizType.entries.find { it.apiValue == quizType }
                ?: QuizType.SoloDrill,
            totalQues = noofQues,
            chapter = SoloChapterMapper().mapToDomain(chapters ?: listOf()),
            status = DrillStatus.entries.find { it.apiValue == status } ?: DrillStatus.Submit
        )
    }
}
