/*
 * The four tabs of the live class screen, each a singleton with a label and an optional drawable
 * resource id.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.R

sealed class LiveClassTab(
    val displayValue: String = "",
    val icon: Int? = null,
) {
    data object Chat : LiveClassTab("Chat", R.drawable.chats_svgrepo_com)
    data object Question : LiveClassTab("Question", smk.smartkeeda.ui.R.drawable.note_01_svgrepo_com)
    data object Stats : LiveClassTab("Stats", R.drawable.stats_svgrepo_com)
    /**
     * Shown to the user as "Rank", not as LeaderBoard.
     */
    data object LeaderBoard : LiveClassTab("Rank", R.drawable.leaderboard_star_svgrepo_com)
}
