/*
 * Maps a drill response to GetDrill, keeping its dateTime and moderator flag.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.live_class.GetDrillDto
import smk.smartkeeda.domain.entities.GetDrill
import smk.smartkeeda.shared.BaseMapper

class GetDrillMapper: BaseMapper<GetDrillDto, GetDrill> {
    override fun mapToDomain(dto: GetDrillDto): GetDrill{
        // The response's dateTime becomes LiveDrillMapper's reference time, so every drill is
        // marked upcoming or live against it.
        return GetDrill(
            dto.dateTime, dto.isModeator,
            LiveDrillMapper(dto.dateTime).mapToDomain(dto.drills)
        )
    }
}
