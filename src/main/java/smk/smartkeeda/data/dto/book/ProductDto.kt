/*
 * Immutable product record with quantity, unit price, total price and optional image URL.
 */
package smk.smartkeeda.data.dto.book

data class ProductDto(
    val id: String,
    val name: String,
    val quantity: Int,
    val price: Double,
    val totalPrice: Double,
    val imageUrl: String?
)
