/*
 * Tells DiffUtil how to compare quiz questions: a matching questionId marks the same item, and
 * equals decides whether its content changed and needs rebinding.
 */
package smk.smartkeeda.ui.quiz.view.start

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion

class TestQuestionDiffCallback: DiffUtil.ItemCallback<QuizQuestion>() {

    override fun areItemsTheSame(oldItem: QuizQuestion, newItem: QuizQuestion): Boolean {
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: QuizQuestion, newItem: QuizQuestion): Boolean {
        return oldItem == newItem
    }

}
