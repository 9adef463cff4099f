/*
 * Copies a user's leaderboard entry into LiveLeaderboard as received: id, name, marks, rank,
 * accuracy and time spent. A missing profile picture becomes an empty string.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.service.UserRank
import smk.smartkeeda.domain.entities.LiveLeaderboard
import smk.smartkeeda.shared.BaseMapper

class LiveLeaderMapper: BaseMapper<UserRank, LiveLeaderboard> {
    override fun mapToDomain(dto: UserRank): LiveLeaderboard{
        return LiveLeaderboard(
            dto.userId, dto.name, dto.marks, dto.profilePic ?: "",
            dto.rank, dto.accuracy, dto.spendTime,
        )
    }
}
