/*
 * Maps a VocabRevItemDto to the domain VocabRevision by copying its fields one by one and turning
 * the raw status string into a VocabRevisionStatus entry.
 */
package smk.smartkeeda.shared.data.mapper

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.data.VocabRevItemDto
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionStatus

class VocabRevisionMapper :BaseMapper<VocabRevItemDto, VocabRevision>{
    /**
     * first throws NoSuchElementException if no entry's apiValue equals dto.status. fromText and
     * isLiteMode are not passed, so they keep their defaults.
     */
    override fun mapToDomain(dto : VocabRevItemDto) =
        VocabRevision (
            id = dto.id,
            status = VocabRevisionStatus.entries.first { it.apiValue == dto.status},
            name = dto.name,
            uniqueWords = dto.wordCount,
            ques = dto.ques,
            type = dto.type,

            )
}
