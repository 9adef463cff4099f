/*
 * Immutable cart totals, coupon code and ProductModel list; all fields default to empty or zero.
 */
package smk.smartkeeda.domain.entities.book

data class ProductCartModel(
    val orderId: String = "",
    val totalMainPrice: Double = 0.0,
    val totalPrice: Double = 0.0,
    val totalDiscount: Double = 0.0,
    val couponCode: String = "",
    val products: List<ProductModel> = listOf()
)
