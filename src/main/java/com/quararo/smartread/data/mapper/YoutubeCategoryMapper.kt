/*
 * Maps a YouTube category DTO to the domain type, carrying its name over as the title and keeping
 * the playlist id unchanged.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.YoutubeCategoryDto
import com.quararo.smartread.domain.entities.YoutubeCategory
import smk.smartkeeda.shared.BaseMapper

class YoutubeCategoryMapper : BaseMapper<YoutubeCategoryDto, YoutubeCategory> {
    override fun mapToDomain(dto:YoutubeCategoryDto):YoutubeCategory {
        return YoutubeCategory(
            title = dto.name,
            playlistId = dto.playlistId
        )
    }
}
