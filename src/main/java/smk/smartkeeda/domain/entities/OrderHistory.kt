/*
 * Describes one past order line: product, quantity, prices, discount, date string and status, each
 * with a default.
 */
package smk.smartkeeda.domain.entities

import smk.smartkeeda.shared.util.OrderStatusEnum

/**
 * Status is SUCCESS when the caller gives none.
 */
data class OrderHistory(
    val id: String = "",
    val productId: String = "",
    val quantity: Int = 0,
    val productImage: String = "",
    val name: String = "",
    val mainPrice: Double = 0.0,
    val price: Double = 0.0,
    val discount: Double = 0.0,
    val oDate: String = "",
    val status: OrderStatusEnum = OrderStatusEnum.SUCCESS
)
