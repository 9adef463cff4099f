/*
 * Sums up a cart reply as an AddPlanToCart. The items are mapped through PlanDataMapper, and a
 * missing platform fee becomes 0.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.AddPlanToCartDto
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.shared.BaseMapper

class PlanCartMapper : BaseMapper<AddPlanToCartDto, AddPlanToCart>  {
    override fun mapToDomain(dto: AddPlanToCartDto): AddPlanToCart {
        // price is the sum of the items' cutting prices, added as Double and then cast to Float.
        // couponDiscount is that sum minus totalAmount, so cutting prices of 499 and 299 with a
        // totalAmount of 700 give a price of 798 and a discount of 98. An empty list gives a price
        // of 0 and a discount of -totalAmount.
        return AddPlanToCart(
            price = dto.itemList.sumOf { it.cuttingPrice.toDouble() }.toFloat(),
            couponDiscount = dto.itemList.sumOf { it.cuttingPrice.toDouble() }.toFloat() - (dto.totalAmount),
            finalAmount = dto.finalAmount,
            couponCode = dto.couponCode ,
            totalDiscount = dto.totalDiscount,
            platformFee = dto.platformFee ?: 0f,
            selectedPlans = PlanDataMapper().mapToDomain(dto.itemList)
        )
    }

}
