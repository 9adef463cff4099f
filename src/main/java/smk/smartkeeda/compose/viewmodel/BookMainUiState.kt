/*
 * State of the book main screen, in which every field has a default of Idle, empty or a fresh
 * entity, so the state can be built with no arguments.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.domain.entities.book.BookDetail
import smk.smartkeeda.domain.entities.book.FinalBookDetail
import smk.smartkeeda.ui.Status

data class BookMainUiState(
    val status: Status = Status.Idle,
    val pinCodeStatus: Status = Status.Idle,
    val addToCartStatus: Status = Status.Idle,
    val images: List<String> = emptyList(),
    val detail: BookDetail = BookDetail(),
    val redeemCodeStatus: Status = Status.Idle,
    val couponCode: String = "",
    val finalBookDetail: FinalBookDetail? = FinalBookDetail()
)
