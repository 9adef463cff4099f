/*
 * Converts one leaderboard entry, turning the stored profile file name into a full image URL and
 * copying the marks, times, name and rank unchanged.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.UserRankDto
import com.quararo.smartread.domain.entities.UserRank
import smk.smartkeeda.shared.BaseMapper

/**
 * Mapper to convert UserRank from data model to domain model.
 *
 */
class UserRankMapper : BaseMapper<UserRankDto, UserRank> {

    override fun mapToDomain(dto: UserRankDto): UserRank {

        // An empty profile gives an empty URL instead of the bare base path; otherwise the file
        // name is appended to the media base URL.
        val profileUrl =
            if (dto.profile.isNotEmpty()) "https://media.example/profilePhoto/".plus(
                dto.profile
            ) else ""

        return UserRank(
            marks = dto.marks,
            quesSpentTime = dto.quesSpentTime,
            passageReadTime = dto.passageReadTime,
            name = dto.name,
            profileImage = profileUrl,
            rank = dto.rank
        )
    }
}
