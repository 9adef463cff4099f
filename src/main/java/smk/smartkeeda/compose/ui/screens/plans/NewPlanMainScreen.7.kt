package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.distinctUntilChanged
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.util.isTablet

// Exam-based plan layout: builds the remembered search and list state, keeps the
// filtered plan list and footer in sync through effects, and hands the content to a
// cross-fade layout.
@Composable
private fun ExamBasedPlanLayout(
    modifier: Modifier = Modifier,
    status: Status,
    filters: List<Triple<String, String, Boolean>>,
    categories: List<PlanCategory>,
    plans: List<PlanDataDomain>,
    scrollIndex: Int = 0,
    targetHeight: Int = 0,
    searchBoxHighlight: MutableState<Boolean>,
    searchIconPosition: MutableState<Offset>,
    searchBarSize: MutableState<IntSize>,
    content: @Composable () -> Unit = {},
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    val selectedCategory = remember { mutableStateOf("All Plans") }
    val lazyState = rememberLazyListState()
    val searchQuery = remember { mutableStateOf("") }
    val showSearchIcon = remember { mutableStateOf(false) }
    val showSearchBar = remember { mutableStateOf(false) }
    val isSearchBoxFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    val filteredPlanData = remember { mutableStateListOf<PlanCategory>() }
    val isTablet = isTablet()
    val showSKExclusiveFooter = remember { mutableStateOf(true) }
    val filterPlans = remember { mutableListOf<PlanDataDomain>() }

    // Keyed on the category count rather than the list contents, so a new list with the same size
    // does not rerun the filter.
    LaunchedEffect(categories.size, searchQuery.value, selectedCategory.value) {
        filteredPlanData.clear()
        val data = categories
            .mapNotNull { categoryOfPlan ->
                val planList = categoryOfPlan.planList.filterMatchingPlans(
                    searchQuery.value,
                    selectedCategory.value,
                    categoryOfPlan.category
                )
                // In "All Plans", categories with showInAllPlans false are dropped even when they
                // have matching plans; in other cases a category is dropped only when no plan
                // matches.
                if (
                    selectedCategory.value == "All Plans"
                    && !categoryOfPlan.showInAllPlans
                ) {
                    null
                } else if (planList.isNotEmpty()) {
                    categoryOfPlan.copy(planList = planList)
                } else null
            }

        filteredPlanData.addAll(data)
        // The footer always shows for unfiltered "All Plans"; otherwise it shows only if no
        // remaining category is SK exclusive, and an empty result counts as none.
        showSKExclusiveFooter.value =
            if (selectedCategory.value == "All Plans" && searchQuery.value.isEmpty()) true
            else data.all { !it.isSkExclusive }
    }

    // Collapses to 0 when there are no plans; the threshold of 1 ends the spring within one unit.
    val planHeightAnimFloat = animateIntAsState(
        targetValue = if (plans.isEmpty()) 0 else targetHeight,
        animationSpec = spring(
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = 1
        )
    )

    LaunchedEffect(searchQuery.value, isSearchBoxFocused.value) {
        // The highlight is cleared once text is entered or focus is lost.
        if (searchQuery.value.isNotEmpty() || !isSearchBoxFocused.value)
            searchBoxHighlight.value = false
    }

    LaunchedEffect(lazyState) {
        // Emits only when the boolean flips: scrolling forward past the first item swaps the bar
        // for the icon, and scrolling back or reaching the first item restores the bar.
        snapshotFlow {
            lazyState.lastScrolledForward && lazyState.firstVisibleItemIndex != 0
        }
            .distinctUntilChanged()
            .collect {
                // When scrolled forward with a query typed, nothing changes, so the search bar
                // stays visible while searching.
                when {
                    it && searchQuery.value.isEmpty() -> {
                        showSearchIcon.value = true
                        showSearchBar.value = false
                        if (searchBoxHighlight.value) searchBoxHighlight.value = false
                    }

                    !it -> {
                        showSearchIcon.value = false
                        showSearchBar.value = true
                        if (searchBoxHighlight.value) searchBoxHighlight.value = false
                    }
                }
            }
    }

    LaunchedEffect(searchQuery.value) {
        // Typing resets the category to "All Plans", which also reruns the filter effect; clearing
        // the query keeps the current category.
        if (searchQuery.value.isNotEmpty()) {
            selectedCategory.value = "All Plans"
            lazyState.animateScrollToItem(0)
        }
    }

    val retryEvent = remember(onEvent) {
        {
            onEvent.invoke(NewPlanMainUiEvent.LoadExamBasedPlan)
        }
    }

    CrossFadeLayout(
        modifier = modifier,
        status = status,
        retry = retryEvent,
        content = plansContent(
            scrollIndex,
            lazyState,
            showSearchIcon,
            selectedCategory,
            searchBoxHighlight,
            planHeightAnimFloat,
            showSearchBar,
            searchQuery,
            filters,
            searchBarSize,
            searchIconPosition,
            focusRequester,
            isSearchBoxFocused,
            modifier,
            filterPlans,
            content,
            isTablet,
            plans,
            onEvent,
            filteredPlanData,
            showSKExclusiveFooter
        )
    )
}
