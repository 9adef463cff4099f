/*
 * Converts a passage response into PassageModel, converting question-attempt times to milliseconds
 * and defaulting missing or empty values.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.PassageDto
import com.quararo.smartread.domain.entities.PassageModel
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.ui.util.htmlToArray

class PassageMapper : BaseMapper<PassageDto, PassageModel> {


    /**
     * Only the question attempt times are scaled from minutes, so 2 minutes becomes 120000 ms; the
     * reading times are passed through as received. An empty summary gives an empty list without
     * calling htmlToArray, and a null view count becomes 0.
     */
    override fun mapToDomain(dto: PassageDto): PassageModel =
        PassageModel(
            id = dto.id,
            wordCount = dto.wordCount,
            timeSpend = dto.timeSpend,
            passageWithTime = dto.passageWithTime,
            selectedPRT = dto.readingSelectedTime,
            // minutes to milliseconds
            selectedQAT = dto.quesAttempSelectedTime * 1000L * 60,
            availablePRT = dto.passageReadingTime,
            availableQAT = dto.questionAttempTime * 1000L * 60,
            currentQuestions = dto.currentQuestions,
            name = dto.name.htmlToArray(),
            summary = if (dto.summary.isEmpty()) ArrayList() else dto.summary.htmlToArray(),
            passageViewCount = dto.passageViewCount ?: 0
        )
}
