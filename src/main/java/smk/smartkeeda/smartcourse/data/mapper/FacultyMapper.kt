/*
 * Maps a faculty DTO to Faculty, turning null text into empty strings and splitting subjects on
 * commas without trimming, so an empty subjects string yields an empty list; url and order pass
 * through unchanged.
 */
package smk.smartkeeda.smartcourse.data.mapper

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.smartcourse.data.dto.FacultyDetailsDto
import smk.smartkeeda.smartcourse.domain.entities.Faculty

class FacultyMapper : BaseMapper<FacultyDetailsDto, Faculty> {
    override fun mapToDomain(dto: FacultyDetailsDto): Faculty =
        Faculty(
            id = dto.id.orEmpty(),
            name = dto.name.orEmpty(),
            profilePic = dto.profilePic.orEmpty(),
            expertise = dto.experience.orEmpty(),
            shortDesc = dto.shortDesc.orEmpty(),
            longDesc = dto.desc.orEmpty(),
            url = dto.url,
            order = dto.order,
            subjects = dto.subjects?.takeIf { it.isNotEmpty() }?.split(",").orEmpty()
        )
}
