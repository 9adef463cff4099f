package smk.smartkeeda.ui.daily_quiz.model.claim

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so a bare instance reads as unsuccessful, with no message and zero
 * prize.
 */
data class ClaimResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var PrizeAmount: Float = 0F,
    var StatusCodeOld: StatusCode? = null
)
