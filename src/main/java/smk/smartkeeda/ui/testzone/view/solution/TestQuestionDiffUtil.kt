/*
 * DiffUtil item callback for VSQuestionData rows. A matching questionId lets DiffUtil rebind a row
 * in place, and a new id makes it a removal plus an insertion.
 */
package smk.smartkeeda.ui.testzone.view.solution

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

class TestQuestionDiffUtil : DiffUtil.ItemCallback<VSQuestionData>() {
    override fun areItemsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        // Any difference that VSQuestionData's equals detects causes the row to be rebound.
        return oldItem == newItem
    }
}
