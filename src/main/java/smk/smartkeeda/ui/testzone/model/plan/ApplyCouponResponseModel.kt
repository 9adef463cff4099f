package smk.smartkeeda.ui.testzone.model.plan

import smk.smartkeeda.compose.util.StatusCode

/**
 * Holds totals only, with no item list or coupon code.
 */
data class ApplyCouponResponseModel(
    var Status:Boolean = false,
    var Message:String = "",
    var TotalAmount:Float = 0f,
    var TotalDiscount:Float = 0f,
    var FinalAmount:Float = 0f,
    var StatusCodeOld: StatusCode? = null
)
