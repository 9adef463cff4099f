/*
 * Server reply listing the ids of chat messages to delete, plus status and message.
 */
package smk.smartkeeda.data.service

data class ChatDeleteIdResponse(
    val status: Boolean,
    val msg: String,
    val data: List<String>
)
