/*
 * Holds one chat message that Gson maps from capitalised JSON keys, with flags for image content
 * and the user's own messages.
 */
package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
/**
 * None of the six fields has a default, so a direct constructor call must pass every one.
 */
data class Chat(
    @SerializedName("Image") var image: String,
    @SerializedName("IsImage") var isImage: Boolean,
    @SerializedName("IsYou") var isYou: Boolean,
    @SerializedName("Message") var message: String,
    @SerializedName("SendTime") var sendTime: String,
    @SerializedName("SenderName") var senderName: String,
)
