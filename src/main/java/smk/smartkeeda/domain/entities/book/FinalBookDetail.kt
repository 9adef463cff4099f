/*
 * Immutable price breakdown of total, promo discount and final price, each defaulting to zero.
 */
package smk.smartkeeda.domain.entities.book

data class FinalBookDetail(
    val totalPrice: Double = 0.0,
    val promoCodeDiscount: Double = 0.0,
    val finalPrice: Double = 0.0,
)
