/*
 * Diffs ExamCategory lists for ListAdapter: rows are matched on examCatId, and a matched row is
 * redrawn only when equals reports the two values differ.
 */
package smk.smartkeeda.ui.testzone.view.main

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.domain.entities.ExamCategory

class TaskDiffCallbackTestZone:DiffUtil.ItemCallback<ExamCategory>()
{
    override fun areItemsTheSame(oldItem: ExamCategory, newItem: ExamCategory): Boolean {
        return oldItem.examCatId == newItem.examCatId
    }

    override fun areContentsTheSame(oldItem: ExamCategory, newItem: ExamCategory): Boolean {
        return oldItem == newItem
    }
}
