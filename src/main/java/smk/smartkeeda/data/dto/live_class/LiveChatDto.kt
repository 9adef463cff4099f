/*
 * One chat message record in which every field is nullable, so each reader must handle absent
 * values.
 */
package smk.smartkeeda.data.dto.live_class

data class LiveChatDto(
    val id: String?,
    val name: String?,
    val profilePic: String?,
    val msg: String?,
    val dateTime: String?,
    val isMine: Boolean?,
    val userId: String?,
    val isModerator: Boolean?,
    val imageUrl: String?

)
