/*
 * Maps a live drill DTO to LiveDrill and works out its status by comparing the drill's dateTime
 * with a reference time given at construction. GetDrillMapper passes the response's dateTime in as
 * that reference.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.live_class.LiveDrillDto
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.LiveClassStatus
import smk.smartkeeda.shared.util.TimeHelper

class LiveDrillMapper(val time: String = ""): BaseMapper<LiveDrillDto, LiveDrill> {
    override fun mapToDomain(dto: LiveDrillDto): LiveDrill{
        // A drill scheduled after the reference time is upcoming, otherwise live
        val status: LiveClassStatus =
            if (dto.isCompleted){
                // Completion is checked first, so a completed drill stays Completed whatever its
                // time.
                LiveClassStatus.Completed
            }else if (
                (TimeHelper.convertToDateFormat(dto.dateTime)) > (TimeHelper.convertToDateFormat(time))
            ){
                LiveClassStatus.Upcoming
            }else{
                // Equal times land here as Live, because only a strictly later dateTime counts as
                // Upcoming.
                LiveClassStatus.Live
            }
        // The flag after status is always false here, and a null udsr becomes an empty string.
        return LiveDrill(
            dto._id, dto.dateTime, dto.doq,
            dto.noOQ, dto.examId, dto.drillName,
            dto.type, status, false, dto.udsr ?: ""
        )
    }
}
