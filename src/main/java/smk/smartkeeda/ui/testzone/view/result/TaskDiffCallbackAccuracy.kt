/*
 * Matches AccuracySummary rows by categoryName, so two summaries that share a name are treated as
 * the same row; equals then decides whether the row is redrawn.
 */
package smk.smartkeeda.ui.testzone.view.result

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.AccuracySummary

class TaskDiffCallbackAccuracy : DiffUtil.ItemCallback<AccuracySummary>() {

    override fun areItemsTheSame(oldItem: AccuracySummary, newItem: AccuracySummary): Boolean {
        return oldItem.categoryName == newItem.categoryName
    }

    override fun areContentsTheSame(oldItem: AccuracySummary, newItem: AccuracySummary): Boolean {
        return oldItem == newItem
    }
}
