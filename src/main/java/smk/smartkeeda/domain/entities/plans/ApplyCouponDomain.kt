/*
 * Holds total, discount and final amounts for a coupon, each defaulting to zero.
 */
package smk.smartkeeda.domain.entities.plans

data class ApplyCouponDomain(
    val totalAmount : Float = 0F,
    val totalDiscount : Float = 0F,
    val finalAmount : Float = 0F
)
