/*
 * Reduces a chapter DTO to GetChapters, which holds only its id and name, passed by position.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.live_class.GetChaptersDto
import smk.smartkeeda.domain.entities.GetChapters
import smk.smartkeeda.shared.BaseMapper

class GetChapterMapper: BaseMapper<GetChaptersDto, GetChapters>{
    override fun mapToDomain(dto:GetChaptersDto): GetChapters{
        return GetChapters(
            dto.id, dto.name
        )
    }
}
