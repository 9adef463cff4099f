/*
 * Diff rules for bookmarked questions: two rows are the same item when their questionId matches,
 * and a matched row is redrawn only when equals reports a change.
 */
package smk.smartkeeda.ui.bookmark.view

import androidx.recyclerview.widget.DiffUtil

import smk.smartkeeda.ui.bookmark.model.BookMarksQuestion

class TaskDiffCallbackBookmarkQues : DiffUtil.ItemCallback<BookMarksQuestion>() {
    override fun areItemsTheSame(oldItem: BookMarksQuestion, newItem: BookMarksQuestion) = oldItem.questionId == newItem.questionId
    override fun areContentsTheSame(oldItem: BookMarksQuestion, newItem: BookMarksQuestion) = oldItem == newItem
}
