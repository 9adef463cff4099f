/*
 * One-off book event type whose only case, NavigateToBuy, carries no data.
 */
package smk.smartkeeda.compose.viewmodel

sealed class BookOneOffEvent {
    data object NavigateToBuy : BookOneOffEvent()
}
