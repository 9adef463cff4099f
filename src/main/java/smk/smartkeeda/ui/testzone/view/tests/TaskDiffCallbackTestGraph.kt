/*
 * Diff rules for PerformanceAdapter sections: two sections count as the same item when their catId
 * matches. If equals then differs, the section's charts are bound again.
 */
package smk.smartkeeda.ui.testzone.view.tests

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.result.PerformanceSection

class TaskDiffCallbackTestGraph: DiffUtil.ItemCallback<PerformanceSection>() {
    override fun areItemsTheSame(oldItem: PerformanceSection, newItem: PerformanceSection): Boolean {
        return oldItem.catId == newItem.catId
    }

    override fun areContentsTheSame(oldItem: PerformanceSection, newItem: PerformanceSection): Boolean {
        return oldItem == newItem
    }

}
