package smk.smartkeeda.data.dto

/**
 * PlatformFee alone defaults to null, keeping an absent fee distinct from zero.
 */
data class AddPlanToCartDto (
    var TotalAmount: Float = 0f,
    var TotalDiscount: Float = 0f,
    var FinalAmount: Float = 0f,
    var PlatformFee: Float? = null,
    var ItemList : List<LegacyPlanDataDto> = listOf(),
    var CouponCode: String = ""
)
