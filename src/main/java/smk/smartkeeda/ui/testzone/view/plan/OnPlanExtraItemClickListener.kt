package smk.smartkeeda.ui.testzone.view.plan

import smk.smartkeeda.ui.testzone.model.plan.ExtraPlan

/**
 * Each tap on an extra plan calls addPlan when it becomes selected and removePlan when it is
 * deselected. isPlanAdded tells a rebound item whether its plan is still added.
 */
interface OnPlanExtraItemClickListener {
    fun addPlan(plan: ExtraPlan)
    fun removePlan(plan: ExtraPlan)
    fun isPlanAdded(plan: ExtraPlan): Boolean
}
