/*
 * Immutable UI state for the book order tracking screen: a status, a list of past orders, and one
 * selected order's details.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.domain.entities.OrderDetails
import smk.smartkeeda.domain.entities.OrderHistory
import smk.smartkeeda.ui.Status

/**
 * Every field has a default, so BookTrackOrderUiState() gives Status.Idle, no history and a
 * default-constructed OrderDetails.
 */
data class BookTrackOrderUiState(
    val status: Status = Status.Idle,
    val orderHistory:List<OrderHistory> = emptyList(),
    val selectedItem: OrderDetails = OrderDetails()
)
