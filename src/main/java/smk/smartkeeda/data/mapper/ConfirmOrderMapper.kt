/*
 * Builds ConfirmOrderModel from an order confirmation DTO and carries the currency, amount, hash,
 * merchant and customer details across unchanged.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.book.ConfirmOrderDto
import smk.smartkeeda.domain.entities.ConfirmOrderModel
import smk.smartkeeda.shared.BaseMapper

class ConfirmOrderMapper: BaseMapper<ConfirmOrderDto, ConfirmOrderModel> {
    override fun mapToDomain(dto: ConfirmOrderDto): ConfirmOrderModel{
        // Arguments bind by position, so their order must match the ConfirmOrderModel constructor.
        return ConfirmOrderModel(
            dto.currency, dto.orderId, dto.amount, dto.paymentHash,
            dto.merchantkey, dto.merchantId, dto.paymentGateway, dto.name,
            dto.email, dto.mobile, dto.productInfo
        )
    }
}
