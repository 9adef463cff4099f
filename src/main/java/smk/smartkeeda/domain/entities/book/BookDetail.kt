/*
 * Immutable book summary whose fields all default to empty or zero.
 */
package smk.smartkeeda.domain.entities.book

data class BookDetail(
    val title: String = "",
    val cuttingPrice: Double = 0.0,
    val finalPrice: Double = 0.0,
    val maxQuantity: Int = 0,
)
