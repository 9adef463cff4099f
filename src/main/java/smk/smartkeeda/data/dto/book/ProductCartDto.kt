/*
 * Cart totals and products for one order id; couponCode defaults to null.
 */
package smk.smartkeeda.data.dto.book

data class ProductCartDto(
    val orderId: String,
    val totalMainPrice: Double,
    val totalPrice: Double,
    val totalDiscount: Double,
    val couponCode: String? = null,
    val products: List<ProductDto>
)
