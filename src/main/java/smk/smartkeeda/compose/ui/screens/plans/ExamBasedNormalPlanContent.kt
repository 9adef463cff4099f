/*
 * Renders the normal-plan section of an exam-based plan screen inside a lazy list item by passing
 * every argument, unchanged and in the same order, straight to NormalPlanLayout.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.domain.entities.plans.PlanDataDomain

@Composable
internal fun LazyItemScope.ExamBasedNormalPlanContent(
    normalPlan: List<PlanDataDomain>,
    isTablet: Boolean,
    color: List<Color>,
    selectedPlans: List<PlanDataDomain>,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    NormalPlanLayout(
        normalPlan,
        isTablet,
        color,
        selectedPlans,
        onEvent
    )
}
