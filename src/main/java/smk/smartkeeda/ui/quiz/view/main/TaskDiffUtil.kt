/*
 * Lets a list differ pair old and new Quiz rows by testId, then rebind only the pairs whose equals
 * check fails.
 */
package smk.smartkeeda.ui.quiz.view.main

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz

class TaskDiffUtil : DiffUtil.ItemCallback<Quiz>() {

    override fun areItemsTheSame(oldItem: Quiz, newItem: Quiz): Boolean {
        return oldItem.testId == newItem.testId
    }

    override fun areContentsTheSame(oldItem: Quiz, newItem: Quiz): Boolean {
        return oldItem == newItem
    }
}
