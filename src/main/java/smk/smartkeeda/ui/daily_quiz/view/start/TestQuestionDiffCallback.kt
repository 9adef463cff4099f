package smk.smartkeeda.ui.daily_quiz.view.start

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.daily_quiz.model.start.QuestionData

/**
 * DiffUtil treats two QuestionData entries as the same item when their qNo values match.
 */
class TestQuestionDiffCallback : DiffUtil.ItemCallback<QuestionData>() {
    override fun areItemsTheSame(oldItem: QuestionData, newItem: QuestionData): Boolean {
        return oldItem.qNo == newItem.qNo
    }

    override fun areContentsTheSame(oldItem: QuestionData, newItem: QuestionData): Boolean {
        // Equal qNo alone is not enough; any other differing field triggers a rebind.
        return oldItem == newItem
    }
}
