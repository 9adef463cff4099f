package smk.smartkeeda.ui.testzone.view.plan

import smk.smartkeeda.ui.testzone.model.plan.ExtraPlan

/**
 * Each tap on an extra plan calls addPlan when it becomes selected and removePlan when it is
 * deselected.
 */
interface OnPlanExtraItemClickListener {
    fun addPlan(plan: ExtraPlan)
    fun removePlan(plan: ExtraPlan)
}
