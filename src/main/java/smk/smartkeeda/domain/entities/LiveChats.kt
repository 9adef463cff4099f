/*
 * Holds one live chat message with its sender, moderator and own-message flags, and an optional
 * image.
 */
package smk.smartkeeda.domain.entities

data class LiveChats(
    val messageId: String, val userId: String, val userName: String,
    val isModerator: Boolean = false, val message: String, val imageUrl: String = "",
    val userImage: String, val isYou: Boolean, val dateTime: String = ""
)
