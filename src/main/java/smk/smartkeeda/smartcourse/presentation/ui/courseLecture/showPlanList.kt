/*
 * Drops all-in-one plans, logs a view-plans analytics event with their summed price and items,
 * then publishes the remaining plans and sets the dialog to Idle.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.update
import smk.smartkeeda.domain.entities.plans.PlanResponseDomain
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.allInOnePlanId
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper

internal fun MainViewModel.showPlanList(response: PlanResponseDomain){
    // All-in-one plans are left out of this list.
    val plans = response.planData.filterNot {
        allInOnePlanId.contains(it.planId)
    }
    // Summed as Float, then widened; prices 199.5 and 300 give 499.5, and an empty list gives 0.0.
    val price = plans.fold(0f) { sum, plan -> sum + plan.price }.toDouble()
    val contentList = plans.map {
        FBProductEventItem(
            itemId = it.planId.toString(),
            itemName = it.planName,
            amount = it.price.toDouble()
        )
    }
    UnifiedAnalyticHelper.logViewPlansEvent(
        context = context,
        value = price,
        items = contentList
    )
    // Uses the same filtered plans that were logged.
    _uiState.update {
        it.copy(
            dialogStatus = Status.Idle,
            plans = plans
        )
    }
}
