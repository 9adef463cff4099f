/*
 * Describes one message with sender, room, recipient, text, image, time and a checked flag; every
 * field defaults to empty or false.
 */
package smk.smartkeeda.data.service

data class SingleUserMessage(
    val id: String = "",
    val userId: String = "",
    val roomId: String = "",
    val name: String = "",
    val profilePic: String = "",
    val msg: String = "",
    val dateTime: String = "",
    val toUserId: String = "",
    val image: String = "",
    val checked: Boolean = false
)
