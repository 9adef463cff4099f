package smk.smartkeeda.ui.review.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data stays null when absent. Status defaults to false.
 */
data class ReviewListResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var Data: List<Reviews>? = null,
    var StatusCodeOld: StatusCode? = null
)
