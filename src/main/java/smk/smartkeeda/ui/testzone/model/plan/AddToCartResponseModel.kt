package smk.smartkeeda.ui.testzone.model.plan

import java.io.Serializable

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.data.dto.LegacyPlanDataDto
import smk.smartkeeda.data.mapper.PlanDataMapper
import smk.smartkeeda.domain.entities.plans.AddPlanToCart

data class AddToCartResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var TotalAmount: Float = 0f,
    var TotalDiscount: Float = 0f,
    var FinalAmount: Float = 0f,
    var ItemList: List<LegacyPlanDataDto> = arrayListOf(),
    var StatusCodeOld: StatusCode? = null,
    var CouponCode: String = ""
) : Serializable

fun AddToCartResponseModel.toNewModel(): AddPlanToCart {
    // Summed as Double, then narrowed; an empty ItemList gives 0.
    val cartValue = ItemList.sumOf { it.cuttingPrice.toDouble() }.toFloat()
    // Discount is recomputed from item cutting prices and TotalDiscount is ignored; e.g. prices
    // 500 + 300 = 800 with TotalAmount 650 gives 150.
    val totalDiscount = cartValue - TotalAmount
    return AddPlanToCart(
        cartTotal = cartValue,
        cartDiscount = totalDiscount,
        cartFinalAmount = FinalAmount,
        coupon = CouponCode,
        items = PlanDataMapper().mapToDomain(ItemList)
    )
}
