/*
 * Holds a product's id, name, url and two Double prices.
 */
package smk.smartkeeda.data.dto.book

data class AppProductDto (
    val id: String,
    val name: String,
    val url: String,
    val price: Double,
    val cutingPrice: Double
)
