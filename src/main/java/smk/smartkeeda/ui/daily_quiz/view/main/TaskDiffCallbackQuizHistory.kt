/*
 * Matches quiz-history rows by quizId, so a row keeps its identity when its other fields change;
 * contents are compared with equals.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.daily_quiz.model.main.QuizHistory

class TaskDiffCallbackQuizHistory : DiffUtil.ItemCallback<QuizHistory>() {

    override fun areItemsTheSame(oldItem: QuizHistory, newItem: QuizHistory): Boolean {
        return oldItem.quizId == newItem.quizId
    }

    override fun areContentsTheSame(oldItem: QuizHistory, newItem: QuizHistory): Boolean {
        return oldItem == newItem
    }
}
