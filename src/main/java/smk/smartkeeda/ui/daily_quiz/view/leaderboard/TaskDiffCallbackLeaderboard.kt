/*
 * Diffs leaderboard lists for ListAdapter: two entries are the same row when their ranks match,
 * and are rebound whenever LeaderboardData's equals reports a difference.
 */
package smk.smartkeeda.ui.daily_quiz.view.leaderboard

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardData

class TaskDiffCallbackLeaderboard : DiffUtil.ItemCallback<LeaderboardData>() {
    override fun areItemsTheSame(oldItem: LeaderboardData, newItem: LeaderboardData): Boolean {
        return oldItem.rank == newItem.rank
    }

    override fun areContentsTheSame(oldItem: LeaderboardData, newItem: LeaderboardData): Boolean {
        return oldItem == newItem
    }
}
