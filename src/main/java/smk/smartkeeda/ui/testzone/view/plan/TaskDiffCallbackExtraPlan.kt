/*
 * Tells a list differ that two ExtraPlan entries are the same item when their planId matches, and
 * that they are unchanged only when == reports them equal.
 */
package smk.smartkeeda.ui.testzone.view.plan

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.plan.ExtraPlan

class TaskDiffCallbackExtraPlan : DiffUtil.ItemCallback<ExtraPlan>() {
    override fun areItemsTheSame(oldItem: ExtraPlan, newItem: ExtraPlan): Boolean {
        return oldItem.planId == newItem.planId
    }
    override fun areContentsTheSame(oldItem: ExtraPlan, newItem: ExtraPlan): Boolean {
        return oldItem == newItem
    }
}
