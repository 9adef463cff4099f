/*
 * Data for one product in an event; discount defaults to 0.0.
 */
package smk.smartkeeda.ui.util

data class FBProductEventItem(
    val itemId: String,
    val itemName: String,
    val amount: Double,
    val discount: Double = 0.0
)
