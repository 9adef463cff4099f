/*
 * Identifies OverviewSummary rows by categoryName rather than by an id, so a renamed category
 * shows up as a removal plus an insertion; equals decides rebinding.
 */
package smk.smartkeeda.ui.testzone.view.result

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.OverviewSummary

class TaskDiffCallbackOverview : DiffUtil.ItemCallback<OverviewSummary>() {

    override fun areItemsTheSame(oldItem: OverviewSummary, newItem: OverviewSummary): Boolean {
        return oldItem.categoryName == newItem.categoryName
    }

    override fun areContentsTheSame(oldItem: OverviewSummary, newItem: OverviewSummary): Boolean {
        return oldItem == newItem
    }
}
