/*
 * Maps a past drill DTO to LiveDrill with status always Completed. A missing examId becomes an
 * empty string.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.live_class.LivePreviousDrillDto
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.LiveClassStatus

class LivePreviousMapper: BaseMapper<LivePreviousDrillDto, LiveDrill> {
    override fun mapToDomain(dto: LivePreviousDrillDto): LiveDrill{
        // The flag after status is true unless status contains "NotAttempted" in any case, so
        // "Attempted" gives true and "notattempted" gives false.
        return LiveDrill(
            dto.id, dto.dateTime, dto.doq,
            dto.noOQ, dto.examId ?: "", dto.drillName,
            dto.type, LiveClassStatus.Completed, !dto.status.contains("NotAttempted", ignoreCase = true),
            dto.udsr
        )
    }
}
