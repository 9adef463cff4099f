/*
 * Converts a drills listing response into GetDrills, mapping each tag group along with the drills
 * nested inside it.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.GetDrillsDto
import com.quararo.smartread.domain.entities.DrillTag
import com.quararo.smartread.domain.entities.GetDrills
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.ui.util.htmlToArray

class DrillMapper : BaseMapper<GetDrillsDto, GetDrills> {

    /**
     * A null name becomes an empty string, and the description is split by htmlToArray.
     */
    override fun mapToDomain(dto: GetDrillsDto): GetDrills = GetDrills(
        id = dto.id,
        name = dto.name ?: "",
        description = dto.description.htmlToArray(),
        totalDrills = dto.totalDrills,
        currentDrills = dto.currentDrills,
        tag = dto.drillsTag.map {
            // A new DrillTagsMapper is created for each tag to map that tag's drill list.
            DrillTag(
                id = it.id,
                name = it.name,
                isShow = it.isShow,
                drills = DrillTagsMapper().mapToDomain(it.drills)
            )
        }
    )
}
