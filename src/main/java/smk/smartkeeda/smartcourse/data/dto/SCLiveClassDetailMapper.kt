/*
 * Maps a nullable live-class DTO to its non-null domain model.
 */
package smk.smartkeeda.smartcourse.data.dto

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

class SCLiveClassDetailMapper: BaseMapper<SCLiveClassDetailsDto, SCLiveClassDetails> {
    /**
     * Null strings become empty and a null oldId becomes 0; isBuy is true only when explicitly
     * true, so null reads as false; classId is not carried over.
     */
    override fun mapToDomain(dto: SCLiveClassDetailsDto): SCLiveClassDetails =
        SCLiveClassDetails(
            courseId = dto.id ?: "",
            courseTitle = dto.courseTitle ?: "",
            classTitle = dto.classTitle ?: "",
            isBuy = dto.isBuy == true,
            oldId = dto.oldId ?: 0
        )
}
