/*
 * One ordered product with its quantity, prices, discount, date and status; only productImage is
 * nullable.
 */
package smk.smartkeeda.data.dto.book

data class OrderHistoryDto(
    val id: String,
    val productId : String,
    val quantity : Int,
    val name: String,
    val mainPrice: Double,
    val price: Double,
    val discount: Double,
    val oDate : String,
    val status: String,
    val productImage: String?
)
