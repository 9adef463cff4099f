/*
 * A DiffUtil callback for VSQuestionData lists: a matching questionId means the same item, and
 * data equality decides whether its content changed.
 */
package smk.smartkeeda.ui.bookmark.view

import androidx.recyclerview.widget.DiffUtil

import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

class TestZoneBookmarkDiffUtil : DiffUtil.ItemCallback<VSQuestionData>() {
    override fun areItemsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        return oldItem.questionId == newItem.questionId
    }
    override fun areContentsTheSame(oldItem: VSQuestionData, newItem: VSQuestionData): Boolean {
        return oldItem == newItem
    }
}
