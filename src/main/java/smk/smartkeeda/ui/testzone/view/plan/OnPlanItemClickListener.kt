/*
 * Callbacks for plan taps and sectional switch toggles; both default to doing nothing.
 */
package smk.smartkeeda.ui.testzone.view.plan

import smk.smartkeeda.ui.testzone.model.plan.Plan

interface OnPlanItemClickListener {
    fun onPlanItemClick(isSelected: Boolean,plan: Plan) {}

    fun onPlanSectionalSwitchClick(isChecked: Boolean,plan: Plan, position: Int) {}
}
