/*
 * Leaderboard data: a toppers list plus a separate ownData entry, all of them UserRank.
 */
package smk.smartkeeda.data.service

import androidx.annotation.Keep

@Keep
data class LiveDrillRank(
    val toppers: List<UserRank>,
    val ownData: UserRank
)
