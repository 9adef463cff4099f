/*
 * Copies shipment status, city, event date and event time into LastDetails as received. A null
 * tracking code becomes an empty string.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.book.LastDetailsDto
import smk.smartkeeda.domain.entities.LastDetails
import smk.smartkeeda.shared.BaseMapper

class LastDetailsMapper: BaseMapper<LastDetailsDto, LastDetails> {
    override fun mapToDomain(dto: LastDetailsDto): LastDetails{
        return LastDetails(
            dto.currenT_STATUS, dto.currenT_CITY, dto.eventdate, dto.eventtime,
            dto.trackinG_CODE ?: ""
        )
    }
}
