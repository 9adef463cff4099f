/*
 * Holds the add-to-cart response as Gson reads it from the server's capitalized JSON keys, and
 * turns it into the domain AddPlanToCart. toNewModel works out the cart value and the discount
 * from the items' cutting prices, and PlanDataMapper maps the item DTOs.
 */
package smk.smartkeeda.ui.testzone.model.plan

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.data.dto.LegacyPlanDataDto
import smk.smartkeeda.data.mapper.PlanDataMapper
import smk.smartkeeda.domain.entities.plans.AddPlanToCart

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and absent keys
 * keep false, empty or zero.
 */
data class AddToCartResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("TotalAmount") var totalAmount: Float = 0f,
    @SerializedName("TotalDiscount") var totalDiscount: Float = 0f,
    @SerializedName("FinalAmount") var finalAmount: Float = 0f,
    @SerializedName("ItemList") var itemList: List<LegacyPlanDataDto> = arrayListOf(),
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
    @SerializedName("CouponCode") var couponCode: String = ""
) : Serializable

fun AddToCartResponseModel.toNewModel(): AddPlanToCart {
    // Summed as Double, then narrowed; an empty itemList gives 0.
    val cartValue = itemList.sumOf { it.cuttingPrice.toDouble() }.toFloat()
    // Discount is recomputed from item cutting prices and totalDiscount is ignored; e.g. prices
    // 500 + 300 = 800 with totalAmount 650 gives 150.
    val totalDiscount = cartValue - totalAmount
    // finalAmount and couponCode pass through unchanged, and each call creates a new
    // PlanDataMapper.
    return AddPlanToCart(
        price = cartValue,
        totalDiscount = totalDiscount,
        finalAmount = finalAmount,
        couponCode = couponCode,
        selectedPlans = PlanDataMapper().mapToDomain(itemList)
    )
}
