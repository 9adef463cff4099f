package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

/**
 * Per-question entry of a descriptive submit request.
 */
data class DescQuesSubmitRequest(
    val id: String,
    val spendTime: Long,
    val answer: String,
    val isSeen: Boolean,
    val isAttempted: Boolean,
    val isMarked: Boolean
)
