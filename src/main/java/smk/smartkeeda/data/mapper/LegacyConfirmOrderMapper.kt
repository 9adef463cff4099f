/*
 * Maps the payment confirmation response into ConfirmOrderDetails, carrying the order, merchant
 * and customer details, the two return URLs and ten udf fields across.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.ConfirmOrderResponseDto
import smk.smartkeeda.domain.entities.plans.ConfirmOrderDetails
import smk.smartkeeda.shared.BaseMapper

class LegacyConfirmOrderMapper: BaseMapper<ConfirmOrderResponseDto, ConfirmOrderDetails> {
    override fun mapToDomain(dto: ConfirmOrderResponseDto): ConfirmOrderDetails{
        // All 24 values are positional. Only paymentSessionId gets a default, an empty string when
        // it is null, and the rest pass through as received.
        return ConfirmOrderDetails(
            dto.currency, dto.orderId, dto.amount, dto.paymentHash, dto.merchantkey
            , dto.merchantId, dto.paymentGateway, dto.name, dto.email,
            dto.mobile, dto.productInfo, dto.surl, dto.furl, dto.udf1, dto.udf2,
            dto.udf3, dto.udf4, dto.udf5, dto.udf6, dto.udf7, dto.udf8,
            dto.udf9, dto.udf10, dto.paymentSessionId ?: ""
        )
    }
}
