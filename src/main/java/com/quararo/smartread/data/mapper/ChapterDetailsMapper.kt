/*
 * Converts a chapter details response into the domain ChapterDetails, passing most fields straight
 * through.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.ChapterDetailsDto
import com.quararo.smartread.domain.entities.ChapterDetails
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.ui.util.htmlToArray

class ChapterDetailsMapper : BaseMapper<ChapterDetailsDto, ChapterDetails> {

    /**
     * Only the description is converted, by htmlToArray; every other field is copied unchanged
     * from the response.
     */
    override fun mapToDomain(dto: ChapterDetailsDto): ChapterDetails =
        ChapterDetails(
            id = dto.id,
            name = dto.name,
            description = dto.description.htmlToArray(),
            logoText = dto.logoText,
            examId = dto.examId,
            url = dto.url,
            noOfDrills = dto.noOfDrills,
            completed = dto.completed
        )
}
