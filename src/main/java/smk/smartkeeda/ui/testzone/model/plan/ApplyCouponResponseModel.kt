/*
 * Gson model for an apply-coupon reply, giving the status, message and the new totals.
 */
package smk.smartkeeda.ui.testzone.model.plan

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Unlike the add-to-cart model, it has no item list or coupon code and is not Serializable.
 */
data class ApplyCouponResponseModel(
    @SerializedName("Status") var status:Boolean = false,
    @SerializedName("Message") var message:String = "",
    @SerializedName("TotalAmount") var totalAmount:Float = 0f,
    @SerializedName("TotalDiscount") var totalDiscount:Float = 0f,
    @SerializedName("FinalAmount") var finalAmount:Float = 0f,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
