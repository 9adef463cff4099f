/*
 * Decides whether to show a plan-expiry sheet for a loaded MyPlanMain and, if so, fills in its
 * text and emits it. The plans kept are active, set to renew and within daysBeforeExpiry days of
 * ending, and the smallest days-left value among them drives both the HomeViewModel's popup check
 * and the wording. After emitting MainUiEvent.ShowPlanExpirySheet it writes currentDate to
 * preferences.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.ui.MainUiEvent
import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.domain.entities.plans.MyPlan
import smk.smartkeeda.domain.entities.plans.MyPlanMain
import smk.smartkeeda.ui.util.htmlToArray
import smk.smartkeeda.ui.util.toPlural

class PlanExpiryHandler(
    private val viewModel: HomeViewModel,
    private val lastPopupShownDate: Int?,
    private val currentDate: Int,
    private val expiryConfig : PlanExpiryConfig,
    private val userName : String?
) {

    suspend operator fun invoke(
        main: MyPlanMain
    ) {
        val config = expiryConfig

        // Example: with daysBeforeExpiry 3, active renewing plans with 2 and 5 days left give a
        // list holding only the 2-day plan.
        val list = main.planList
            .filter {
                it.validityLeft <= config.daysBeforeExpiry &&
                        it.isActive && it.isRenew
            }

        // Zero only when the list is empty, and then the popup branch below is skipped anyway.
        val planValidityLeft = list.minOfOrNull { it.validityLeft } ?: 0

        // The emptiness check comes first, so showPlanExpiryPopup is never consulted when no plan
        // qualifies.
        if (list.isNotEmpty() && viewModel.showPlanExpiryPopup(
                planValidityLeft,
                lastPopupShownDate,
                currentDate
            )
        ) {

            // Taken from the first kept plan; the literal fallback applies when that plan's
            // discount is null.
            val planDiscount = list.firstOrNull()?.discountPercentage?.toString() ?: "15"
            val expiryDate = "$planValidityLeft ${"day".toPlural(planValidityLeft)}"
            val title = formatPlanExpiryText(
                config.dialogTitle,
                userName,
                list,
                planValidityLeft,
                expiryDate,
                planDiscount
            )
            val message = formatPlanExpiryText(
                config.dialogMessage,
                userName,
                list,
                planValidityLeft,
                expiryDate,
                planDiscount
            )

            // Only the title, plans and arrayMessage are replaced in the copied config; the
            // formatted message is passed through htmlToArray first.
            viewModel._mainUiEvent.emit(
                MainUiEvent.ShowPlanExpirySheet(
                    expiryConfig.copy(
                        dialogTitle = title,
                        plans = list,
                        arrayMessage = message.htmlToArray()
                    )
                )
            )

            viewModel.preferenceManager.setData(
                PreferenceKeys.PLAN_EXPIRY_POPUP_SHOWN_DATE,
                currentDate
            )
        }
    }

    private fun formatPlanExpiryText(
        text: String,
        userName: String?,
        list: List<MyPlan>,
        planValidityLeft: Int,
        expiryDate: String,
        planDiscount: String
    ): String {
        // Replaces the literal $[...] placeholders in order; a null userName becomes User, and
        // $[count] is the number of kept plans.
        return text.replace("\$[username]", userName ?: "User")
            .replace("\$[count]", list.size.toString())
            .replace("\$[plan]", "plan".toPlural(planValidityLeft))
            .replace("\$[date]", expiryDate)
            .replace("\$[discountPercentage]", "$planDiscount%")
    }
}
