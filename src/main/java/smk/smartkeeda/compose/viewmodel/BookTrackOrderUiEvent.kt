/*
 * Events for the order tracking screen; OnItemClick carries an OrderHistory item, while the other
 * two carry nothing.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.domain.entities.OrderHistory

sealed class BookTrackOrderUiEvent {
    data object NavigateUp : BookTrackOrderUiEvent()
    data object LoadOrder : BookTrackOrderUiEvent()
    data class OnItemClick(val item: OrderHistory) : BookTrackOrderUiEvent()
}
