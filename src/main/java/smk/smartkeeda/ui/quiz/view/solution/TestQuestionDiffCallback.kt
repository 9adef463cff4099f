/*
 * DiffUtil treats two QuizQuestion entries as the same row when their questionId matches, and as
 * unchanged when QuizQuestion's equals finds them equal.
 */
package smk.smartkeeda.ui.quiz.view.solution

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion

class TestQuestionDiffCallback : DiffUtil.ItemCallback<QuizQuestion>() {
    override fun areItemsTheSame(oldItem: QuizQuestion, newItem: QuizQuestion): Boolean {
       return oldItem.questionId == newItem.questionId
    }
    override fun areContentsTheSame(oldItem: QuizQuestion, newItem: QuizQuestion): Boolean {
        return  (oldItem == newItem)
    }
}
