package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
/**
 * Groups Chat entries under one sendDate string; both fields are required.
 */
data class ChatModel(
    @SerializedName("ChatList") var chatList : List<Chat>,
    @SerializedName("SendDate") var sendDate : String
)
