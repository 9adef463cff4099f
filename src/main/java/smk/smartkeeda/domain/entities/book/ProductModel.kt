/*
 * Immutable product line item; no field has a default, so callers must supply all six.
 */
package smk.smartkeeda.domain.entities.book

data class ProductModel(
    val id: String,
    val name: String,
    val quantity: Int,
    val price: Double,
    val totalPrice: Double,
    val imageUrl:String
)
