/*
 * Purchase event data holding id, amount, coupon and items, each with a default.
 */
package smk.smartkeeda.ui.util

data class FBPurchaseEventData(
    val id:String="",
    val amount: Double = 0.0,
    val coupon: String? = "",
    val items: List<FBProductEventItem>? = emptyList()
)
