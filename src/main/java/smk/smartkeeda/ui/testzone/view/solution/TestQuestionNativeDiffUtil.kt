/*
 * Compares VSQuestionData rows the same way as the other callbacks: questionId decides identity,
 * and whole-object equality decides whether a kept row needs rebinding.
 */
package smk.smartkeeda.ui.testzone.view.solution

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

class TestQuestionNativeDiffUtil : DiffUtil.ItemCallback<VSQuestionData>() {
    override fun areItemsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        return oldItem == newItem
    }
}
