/*
 * Tells DiffUtil that two PlanDetail entries are the same row when their planId values match. An
 * entry needs rebinding only when equals reports that the old and new entries differ.
 */
package smk.smartkeeda.ui.settings.view

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.settings.model.PlanDetail

class TaskDiffCallbackPlanDetail : DiffUtil.ItemCallback<PlanDetail>() {
    override fun areItemsTheSame(
        oldItem: PlanDetail,
        newItem: PlanDetail
    ): Boolean {
        return oldItem.planId == newItem.planId
    }

    override fun areContentsTheSame(
        oldItem: PlanDetail,
        newItem: PlanDetail
    ): Boolean {
        return oldItem == newItem
    }
}
