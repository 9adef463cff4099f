/*
 * Matches daily quizzes by quizId for a list diff, and marks an item changed when equals reports a
 * difference.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.daily_quiz.model.main.DailyQuiz

class TaskDiffCallbackDailyQuiz : DiffUtil.ItemCallback<DailyQuiz>() {

    override fun areItemsTheSame(oldItem: DailyQuiz, newItem: DailyQuiz): Boolean {
        return oldItem.quizId == newItem.quizId
    }

    override fun areContentsTheSame(oldItem: DailyQuiz, newItem: DailyQuiz): Boolean {
        return oldItem == newItem
    }
}
