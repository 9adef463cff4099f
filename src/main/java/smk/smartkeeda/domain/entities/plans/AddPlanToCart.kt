/*
 * Carries a cart's price, discounts, coupon, platform fee and selected plans as one Serializable
 * value, with zero or empty defaults for every field.
 */
package smk.smartkeeda.domain.entities.plans

import java.io.Serializable

data class AddPlanToCart(
    val price: Float = 0F,
    val totalDiscount : Float = 0F,
    val finalAmount : Float = 0F,
    val couponCode : String = "",
    val couponDiscount: Float = 0F,
    val platformFee: Float = 0F,
    val selectedPlans : List<PlanDataDomain> = emptyList()
): Serializable
