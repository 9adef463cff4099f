package smk.smartkeeda.ui.settings.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults allow no-argument construction: Status false, Message empty, Data null.
 */
data class ChatResponseModel(
    var Data: List<ChatModel>? = null,
    var Status: Boolean = false,
    var Message: String = "",
    var StatusCodeOld: StatusCode? = null
)
