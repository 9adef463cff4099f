/*
 * Events the book main screen sends to its view model; CheckPinCode is the only one that carries
 * data, the entered code.
 */
package smk.smartkeeda.compose.viewmodel

sealed class BookMainUiEvent {
    data object NavigateUp : BookMainUiEvent()
    data object AddToCart : BookMainUiEvent()
    data object NavigateToOrder : BookMainUiEvent()
    data object LoadInitialData : BookMainUiEvent()
    data class CheckPinCode(val code: String) : BookMainUiEvent()
}
