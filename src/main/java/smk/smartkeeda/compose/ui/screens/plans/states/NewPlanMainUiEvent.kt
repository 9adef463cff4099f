/*
 * UI events for a new-plan screen, covering navigation, loading plans by duration or exam,
 * selection, search text, bottom-bar height and confirmation. Because the class is sealed, a
 * `when` over it can be exhaustive, so adding a subtype makes every handler cover it.
 */
package smk.smartkeeda.compose.ui.screens.plans.states

import smk.smartkeeda.domain.entities.plans.PlanDataDomain

sealed class NewPlanMainUiEvent {

    data object NavigateToSetting : NewPlanMainUiEvent()

    data object NavigateUp: NewPlanMainUiEvent()


    data object LoadDurationBasedPlan : NewPlanMainUiEvent()


    data object LoadExamBasedPlan : NewPlanMainUiEvent()


    data object ClearSelectedPlan : NewPlanMainUiEvent()


    /**
     * One event carries the plan for both adding and removing it, so the handler decides which to
     * do.
     */
    data class AddOrRemovePlan(
        val plan : PlanDataDomain
    ) : NewPlanMainUiEvent()

    data class OnSearchValueChange(
        val value: String
    ) : NewPlanMainUiEvent()

    data object LoadBookDetails : NewPlanMainUiEvent()

    data class UpdateBottomBarHeight(val value: Int) : NewPlanMainUiEvent()


    data object ConfirmPlan : NewPlanMainUiEvent()

    data class NavigateToPlanInfo(val url: String) : NewPlanMainUiEvent()


    data object NavigateToBook : NewPlanMainUiEvent()
}
