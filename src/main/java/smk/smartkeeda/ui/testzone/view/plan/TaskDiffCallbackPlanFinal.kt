/*
 * Tells a list differ that two PlanFinal entries are the same item when their planId matches, and
 * that they are unchanged only when == reports them equal.
 */
package smk.smartkeeda.ui.testzone.view.plan

import androidx.recyclerview.widget.DiffUtil
import smk.smartkeeda.ui.testzone.model.plan.PlanFinal

class TaskDiffCallbackPlanFinal : DiffUtil.ItemCallback<PlanFinal>() {
    override fun areItemsTheSame(oldItem: PlanFinal, newItem: PlanFinal): Boolean {
        return oldItem.planId == newItem.planId
    }
    override fun areContentsTheSame(oldItem: PlanFinal, newItem: PlanFinal): Boolean {
        return oldItem == newItem
    }
}
