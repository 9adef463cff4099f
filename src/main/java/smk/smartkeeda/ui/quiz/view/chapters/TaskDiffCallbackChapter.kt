/*
 * Tells a list differ how to match Chapter rows across updates: by chapterId for identity, then by
 * equals to decide whether a matched row needs rebinding.
 */
package smk.smartkeeda.ui.quiz.view.chapters

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.quiz.model.chapters.Chapter

class TaskDiffCallbackChapter : DiffUtil.ItemCallback<Chapter>() {

    override fun areItemsTheSame(oldItem: Chapter, newItem: Chapter): Boolean {
        return oldItem.chapterId == newItem.chapterId
    }

    override fun areContentsTheSame(oldItem: Chapter, newItem: Chapter): Boolean {
        return oldItem == newItem
    }
}
