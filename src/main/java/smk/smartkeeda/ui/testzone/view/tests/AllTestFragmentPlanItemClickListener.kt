/*
 * Implements the plan click callbacks with empty bodies, so plan item clicks and sectional switch
 * toggles are accepted here but change nothing.
 */
package smk.smartkeeda.ui.testzone.view.tests

import smk.smartkeeda.ui.testzone.model.plan.Plan
import smk.smartkeeda.ui.testzone.view.plan.OnPlanItemClickListener

class AllTestFragmentPlanItemClickListener internal constructor() : OnPlanItemClickListener {
    override fun onPlanItemClick(isSelected: Boolean, plan: Plan) {
    }

    override fun onPlanSectionalSwitchClick(isChecked: Boolean, plan: Plan, position: Int) {
    }
}
