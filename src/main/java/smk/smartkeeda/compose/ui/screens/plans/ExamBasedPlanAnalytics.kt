/*
 * Sends a view-plans analytics event for a plan category at most once per entry in a caller-owned
 * list of category names.
 */
package smk.smartkeeda.compose.ui.screens.plans

import android.content.Context
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper

// Logs the view event only once per category.
internal fun logViewPlans(
    temporaryPlanSeenList: MutableList<String>,
    item: PlanCategory,
    context: Context
) {
    // The caller keeps the same list across calls, so a category already recorded returns here
    // without logging.
    if (temporaryPlanSeenList.contains(item.category)) {
        return
    }
    temporaryPlanSeenList.add(item.category)
    // Prices are summed as Float and widened afterwards, so plans priced 99.5 and 150 report a
    // total of 249.5.
    var total = 0f
    item.planList.forEach {
        total += it.price
    }
    UnifiedAnalyticHelper.logViewPlansEvent(
        context,
        total.toDouble(),
        item.planList.map {
            FBProductEventItem(
                itemId = it.planId.toString(),
                itemName = it.planName,
                amount = it.price.toDouble(),
            )
        }
    )
}
