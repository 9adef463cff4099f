/*
 * Maps an order history entry to OrderHistory. It supplies a fixed book image when productImage is
 * null and turns the status text into an OrderStatusEnum.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.book.OrderHistoryDto
import smk.smartkeeda.domain.entities.OrderHistory
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.OrderStatusEnum

class OrderHistoryMapper : BaseMapper<OrderHistoryDto, OrderHistory> {
    override fun mapToDomain(dto: OrderHistoryDto): OrderHistory {
        // The status must match an OrderStatusEnum apiValue. If none matches, firstOrNull gives
        // null and !! throws a NullPointerException, so the whole mapping fails.
        return OrderHistory(
            id = dto.id,
            productId = dto.productId,
            quantity = dto.quantity,
            productImage = dto.productImage?: "https://www.learnhub.example/assets/book-images/data-interpretation-smart-di.webp",
            name = dto.name,
            mainPrice = dto.mainPrice,
            price = dto.price,
            discount = dto.discount,
            oDate = dto.oDate,
            status = OrderStatusEnum.entries.firstOrNull { it.apiValue == dto.status }!!,
        )
    }
}
