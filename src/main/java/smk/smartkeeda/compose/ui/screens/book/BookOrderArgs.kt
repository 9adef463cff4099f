/*
 * Groups a book's id, title, image, cutting price and quantity into one comparable value.
 */
package smk.smartkeeda.compose.ui.screens.book

data class BookOrderArgs(
    val id: String,
    val title: String,
    val image: String,
    val cuttingPrice: Double,
    val quantity: Int
)
