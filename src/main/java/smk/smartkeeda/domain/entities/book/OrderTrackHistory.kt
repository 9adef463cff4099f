/*
 * One immutable tracking entry of four strings, each defaulting to empty.
 */
package smk.smartkeeda.domain.entities.book

data class OrderTrackHistory(
    val status: String = "",
    val title: String = "",
    val location: String = "",
    val time: String = ""
)
