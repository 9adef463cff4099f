package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults allow no-argument construction: Status false, message empty, data null.
 */
data class ChatResponseModel(
    @SerializedName("Data") var data: List<ChatModel>? = null,
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
