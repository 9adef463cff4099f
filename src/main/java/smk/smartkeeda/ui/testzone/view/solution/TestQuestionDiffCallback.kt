package smk.smartkeeda.ui.testzone.view.solution

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

class TestQuestionDiffCallback : DiffUtil.ItemCallback<VSQuestionData>() {
    override fun areItemsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        // Rows count as the same item when questionId matches; contents then compare with equals.
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        return oldItem == newItem
    }
}
