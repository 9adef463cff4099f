/*
 * Leaderboard row for one user in a live session, with a formatter for its accuracy value.
 */
package smk.smartkeeda.domain.entities

import smk.smartkeeda.shared.util.RankStatus

data class LiveLeaderboard
    constructor(
        val userId : String = "",
        val name: String,
        val score: Double,
        val profileImage : String,
        val rank : Int,
        val accuracy: Double = 0.0,
        val spentTime : Long = 0L,
        val rankStatus: RankStatus = RankStatus.Neutral
    ){
    // Uses two decimals in the default locale, so 87.5 gives "87.50 %".
    fun getAccuracyString() : String{
        return String.format("%.2f",accuracy) + " %"
    }
}
