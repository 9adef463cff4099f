/*
 * Diffs question icons: items with an equal questionId are the same item, and an item is rebound
 * when the old and new values differ by ==.
 */
package smk.smartkeeda.ui.testzone.view.start

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.start.QuestionData

class TestQuestionDiffCallback : DiffUtil.ItemCallback<QuestionData>() {
    override fun areItemsTheSame(oldItem: QuestionData, newItem: QuestionData): Boolean {
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: QuestionData, newItem: QuestionData): Boolean {
        return oldItem == newItem
    }
}
