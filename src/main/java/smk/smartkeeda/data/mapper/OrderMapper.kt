/*
 * Maps order details to OrderDetails. Missing text becomes an empty string, and a missing pin code
 * or AWB becomes 0.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.book.OrderDetailsDto
import smk.smartkeeda.domain.entities.OrderDetails
import smk.smartkeeda.shared.BaseMapper

class OrderMapper: BaseMapper<OrderDetailsDto, OrderDetails> {
    override fun mapToDomain(dto: OrderDetailsDto): OrderDetails {
        // Every field but lastDetails gets a default here. lastDetails is passed as it stands to a
        // new LastDetailsMapper.
        return OrderDetails(
            country = dto.country?: "",
            fullName = dto.fullName?: "",
            mobileNo = dto.mobileNo?: "",
            pinCode = dto.pinCode?: 0,
            address1 = dto.address1?: "",
            address2 = dto.address2?: "",
            landmark = dto.landmark?: "",
            city = dto.city?: "",
            state = dto.state?: "",
            awb = dto.awb?: 0L,
            currentStatus = dto.currentStatus?: "",
            lastDetails = LastDetailsMapper().mapToDomain(dto.lastDetails),
        )
    }
}
