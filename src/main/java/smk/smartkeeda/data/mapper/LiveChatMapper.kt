/*
 * Converts a live chat DTO to LiveChats and gives each of the nine fields a default when it is
 * missing: false for isModerator and isMine, and an empty string for the others.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.live_class.LiveChatDto
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.shared.BaseMapper

class LiveChatMapper: BaseMapper<LiveChatDto, LiveChats> {
    override fun mapToDomain(dto: LiveChatDto): LiveChats{
        return LiveChats(
            dto.id ?: "", dto.userId ?: "", dto.name ?: "",
            dto.isModerator ?: false, dto.msg ?: "", dto.imageUrl ?: "",
            dto.profilePic ?: "", dto.isMine ?: false, dto.dateTime ?: ""
        )
    }
}
