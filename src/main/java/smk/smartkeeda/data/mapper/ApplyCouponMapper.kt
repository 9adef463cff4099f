/*
 * Copies the coupon response's total amount, total discount and final amount into
 * ApplyCouponDomain.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.ApplyCouponResponseDto
import smk.smartkeeda.domain.entities.plans.ApplyCouponDomain
import smk.smartkeeda.shared.BaseMapper

class ApplyCouponMapper: BaseMapper<ApplyCouponResponseDto, ApplyCouponDomain> {
    override fun mapToDomain(dto: ApplyCouponResponseDto): ApplyCouponDomain {
        // Named arguments keep each amount bound to its own field, so reordering them cannot swap
        // the prices.
        return ApplyCouponDomain(
            totalAmount = dto.totalAmount,
            totalDiscount = dto.totalDiscount,
            finalAmount = dto.finalAmount,
        )
    }
}
