/*
 * Tells a ListAdapter how to diff quiz questions: same item when questionId matches, same content
 * when equals holds.
 */
package smk.smartkeeda.ui.quiz.view.start

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.quiz.model.start.QuizQuestion

class QuestionDiffUtil() : DiffUtil.ItemCallback<QuizQuestion>() {
    override fun areItemsTheSame(oldItem: QuizQuestion, newItem: QuizQuestion): Boolean {
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: QuizQuestion, newItem: QuizQuestion): Boolean {
        // The content check relies on QuizQuestion's own equals.
        return oldItem == newItem
    }
}
