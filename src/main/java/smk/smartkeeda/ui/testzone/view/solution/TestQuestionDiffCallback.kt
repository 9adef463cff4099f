package smk.smartkeeda.ui.testzone.view.solution

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

class TestQuestionDiffCallback : DiffUtil.ItemCallback<VSQuestionData>() {
    override fun areItemsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        // Rows count as the same item when categoryId matches; contents then compare with equals.
        return oldItem.categoryId == newItem.categoryId
    }

    override fun areContentsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        return oldItem == newItem
    }
}
