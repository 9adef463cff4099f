/*
 * Callback that receives the PlanDetail of a clicked plan item.
 */
package smk.smartkeeda.ui.settings.view

import smk.smartkeeda.ui.settings.model.PlanDetail

interface OnPlanItemClick{
    fun onItemClick(plan: PlanDetail)
}
