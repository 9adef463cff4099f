/*
 * Converts a chapter status response into the domain ChapterStatus, filling in a logo when the
 * response has none.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.ChapterStatusDto
import com.quararo.smartread.domain.entities.ChapterStatus
import smk.smartkeeda.shared.BaseMapper

class ChapterStatusMapper : BaseMapper<ChapterStatusDto, ChapterStatus> {

    /**
     * A null imageLogo falls back to the first two characters of the name, so "Reading" gives
     * "Re"; a one-letter name is used whole.
     */
    override fun mapToDomain(dto: ChapterStatusDto): ChapterStatus =
        ChapterStatus(
            id = dto.id,
            name = dto.name,
            imageLogo = dto.imageLogo ?: dto.name.take(2),
            noOfDrills = dto.noOfDrills,
            completed = dto.completed,
            isPrevious = dto.isPrevious,
            url = dto.url
        )
}
