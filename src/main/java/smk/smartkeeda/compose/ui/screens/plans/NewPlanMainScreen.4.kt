package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import smk.smartkeeda.compose.ui.component.NewTabLayout
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState
import smk.smartkeeda.compose.util.PlanTypeEnum
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor

// Lays out the plan-type pager with its tab row and the duration and exam-based plan pages.
@Composable
private fun MidContent(
    modifier: Modifier = Modifier,
    state: NewPlanMainUiState,
    bottomBarHeight: Int,
    searchBoxHighlight: MutableState<Boolean>,
    searchBoxOffset: MutableState<Offset>,
    searchBoxSize: MutableState<IntSize>,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    // Page indexes follow PlanTypeEnum.entries order, so the tab titles, the effect and the page
    // content all map an index back to an entry the same way.
    val pagerState = rememberPagerState(
        initialPage = PlanTypeEnum.entries.indexOf(state.initialPage),
        pageCount = { PlanTypeEnum.entries.size }
    )

    // Loads the current page's plans if not yet requested, then clears the selection.
    LaunchedEffect(pagerState.currentPage, Unit, state.status) {
        // Runs again whenever the page or the status map changes. A status entry landing after a
        // load therefore also re-sends ClearSelectedPlan.
        PlanTypeEnum.entries[pagerState.currentPage].let { planTypeEnum ->
            if (state.status[planTypeEnum] == null) {
                // A null status means this page's load was never requested. Once a status is
                // stored, switching back does not reload.
                when (planTypeEnum) {
                    PlanTypeEnum.Duration -> onEvent(NewPlanMainUiEvent.LoadDurationBasedPlan)
                    PlanTypeEnum.ExamBased -> onEvent(NewPlanMainUiEvent.LoadExamBasedPlan)
                }
            }
            onEvent(NewPlanMainUiEvent.ClearSelectedPlan)
        }
    }

    // Tab titles come from the same entry list, which keeps each tab aligned with its page.
    NewTabLayout(
        modifier = modifier,
        tabList = PlanTypeEnum.entries.map { it.displayText },
        pagerState = pagerState,
        containerColor = MaterialTheme.colors.newColorSurfaceColor,
        context = MaterialTheme.colors.primaryTextColor


    ) { pageNo ->
        PlanTypeEnum.entries[pageNo].let { planTypeEnum ->
            when (planTypeEnum) {

                // A page whose load has not yet been recorded shows Loading instead of empty
                // content.
                PlanTypeEnum.Duration -> DurationBasedPlanLayout(
                    status = state.status[planTypeEnum] ?: Status.Loading,
                    durationBasedPlans = state.durationBasedPlans,
                    initialPagePosition = state.initialPagePosition,
                    selectedPlans = state.selectedPlans,
                    content = { plan ->
                        DurationPlanContent(
                            plan,
                            state,
                            onEvent
                        )
                    }, onEvent =
                    onEvent
                )

                // A new PlanTypeEnum entry needs a branch here and in the load effect above.
                PlanTypeEnum.ExamBased -> ExamBasedPlanLayout(
                    status = state.status[planTypeEnum] ?: Status.Loading,
                    examBasedCategory = state.examBasedCategory,
                    examBasedPlans = state.examBasedPlans,
                    selectedPlans = state.selectedPlans,
                    initialPagePosition = state.initialPagePosition,
                    bottomBarHeight = bottomBarHeight,
                    searchBoxHighlight = searchBoxHighlight,
                    searchBoxOffset = searchBoxOffset,
                    searchBoxSize = searchBoxSize,
                    content = {
                        ExamBasedPlanContent(
                            state,
                            onEvent
                        )
                    },
                    onEvent = onEvent
                )


            }
        }

    }
}
