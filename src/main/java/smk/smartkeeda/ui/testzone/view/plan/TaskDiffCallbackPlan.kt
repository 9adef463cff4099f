/*
 * Lets a list differ match Plan entries by planId and treat a matched entry as unchanged only when
 * == reports both objects equal.
 */
package smk.smartkeeda.ui.testzone.view.plan

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.plan.Plan

class TaskDiffCallbackPlan : DiffUtil.ItemCallback<Plan>() {
    override fun areItemsTheSame(oldItem: Plan, newItem: Plan): Boolean {
        return oldItem.planId == newItem.planId
    }
    override fun areContentsTheSame(oldItem: Plan, newItem: Plan): Boolean {
        return oldItem == newItem
    }
}
