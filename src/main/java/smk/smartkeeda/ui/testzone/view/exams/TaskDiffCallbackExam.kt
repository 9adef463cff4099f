/*
 * Diffs Exam lists for ListAdapter: rows with equal examID are the same item, and they rebind only
 * when the Exam objects are unequal.
 */
package smk.smartkeeda.ui.testzone.view.exams

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.exams.Exam

class TaskDiffCallbackExam : DiffUtil.ItemCallback<Exam>()
{
    override fun areItemsTheSame(oldItem: Exam, newItem: Exam): Boolean {
        return oldItem.examID == newItem.examID
    }

    override fun areContentsTheSame(oldItem: Exam, newItem: Exam): Boolean {
        return oldItem == newItem
    }
}
