/*
 * Pairs a pageNo number with the list of LiveChatDto messages returned alongside it.
 */
package smk.smartkeeda.data.dto.live_class

data class LiveChatResponseDto(
    val pageNo: Int,
    val chats: List<LiveChatDto>
)
