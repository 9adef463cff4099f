/*
 * Shows duration-based plans that can be filtered by a category picked from a collapsible
 * drop-down menu. The content sits inside CrossFadeLayout, which switches on the loading status; a
 * retry sends LoadDurationBasedPlan back through updateNewPlanUiState. A single scroll state is
 * shared by a LaunchedEffect and the scrolling Column, and it decides whether a divider is drawn.
 * On each composition the filtered list is rebuilt from planDataList and the selected index, and
 * one item is emitted per plan, with item clicks sent to the same callback.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout

/**
 * directionIndex only sets the starting selection. The remember that holds the index has no keys,
 * so a later change to directionIndex does not move the selection.
 */
@Composable
private fun DurationBasedPlanLayout(
    modifier: Modifier = Modifier,
    planDataLoadingStatus: Status,
    planDataList: List<PlanDataDomain>,
    directionIndex: Int = 0,
    listOfFreePlanCategory: List<PlanDataDomain> = listOf(),
    florentThemeComponent: @Composable (Modifier) -> Unit = {},
    updateNewPlanUiState: (NewPlanMainUiEvent) -> Unit
) {
    val lazyColumnScrollState = rememberScrollState()
    var showDividerWithDropDownMenuEffect by remember { mutableStateOf(false) }
    // A plain list, not observable state, kept across recompositions. Its contents are replaced
    // while the Box content composes and are read later in that same pass.
    val filteredList = remember {
        mutableListOf<PlanDataDomain>()
    }

    // Show the divider once the content has been scrolled away from the top.
    LaunchedEffect(lazyColumnScrollState) {
        // distinctUntilChanged drops repeated offsets. For example, offsets 0, 0, 12, 30 set the
        // flag to false, then true, then true again.
        snapshotFlow { lazyColumnScrollState.value }
            .distinctUntilChanged()
            .collect {
                showDividerWithDropDownMenuEffect = lazyColumnScrollState.value > 0
            }
    }

    CrossFadeLayout(
        modifier = modifier.fillMaxSize(),
        status = planDataLoadingStatus,
        onRetryClick = { updateNewPlanUiState(NewPlanMainUiEvent.LoadDurationBasedPlan) }
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            // Index 0 means every plan. Any other index takes its category from that position in
            // listOfFreePlanCategory. For an index out of range, getOrNull gives null instead of
            // throwing.
            var selectedDropDownMenuIndex by remember { mutableIntStateOf(directionIndex) }
            val selectedCategory =
                listOfFreePlanCategory.getOrNull(selectedDropDownMenuIndex)?.plansTags?.category

            // The list is cleared first so that each recomposition refills it rather than
            // appending duplicates.
            filteredList.clear()

            // For example, index 0 keeps every plan, while index 2 keeps only plans whose category
            // equals that of listOfFreePlanCategory[2].
            if (selectedDropDownMenuIndex == 0) {
                filteredList.addAll(planDataList)
            } else {
                planDataList.forEach { planData ->
                    if (planData.plansTags?.category == selectedCategory) {
                        filteredList.add(planData)
                    }
                }
            }
            Column(modifier = modifier.fillMaxSize()) {
                var isDropDownShowing by remember {
                    mutableStateOf(false)
                }

                // Tapping anywhere on the header row opens or closes the menu.
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            bottom = 8.dp,
                            end = 16.dp
                        )
                        .clickable { isDropDownShowing = !isDropDownShowing },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When there is no category, such as at an index out of range, the header text
                    // is empty.
                    Text(
                        modifier = modifier.weight(1f),
                        text = selectedCategory.orEmpty(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.h6
                    )

                    Icon(
                        modifier = modifier
                            .size(28.dp)
                            .padding(end = 8.dp, top = 0.dp, bottom = 0.dp),
                        imageVector = Icons.Rounded.Search,
                        contentDescription = "search",
                        tint = MaterialTheme.colors.onSurface
                    )
                }

                // The menu is composed only while it is open. Picking an index writes
                // selectedDropDownMenuIndex, which recomposes the Box and filters the list again.
                if (isDropDownShowing) {
                    CollapsedDropDownMenu(
                        isDropDownShowing = isDropDownShowing,
                        listOfFreePlanCategory = listOfFreePlanCategory,
                        selectedMenuIndex = selectedDropDownMenuIndex,
                        onMenuIndexChange = { selectedMenuIndex ->
                            selectedDropDownMenuIndex = selectedMenuIndex
                        },
                        onDismissRequest = { isDropDownShowing = false }
                    )
                }

                // The divider shows while the list is scrolled past the top or while the menu is
                // open.
                if (showDividerWithDropDownMenuEffect || isDropDownShowing) {
                    HorizontalDivider(30.dp)
                }

                // The theme slot is placed between the header and the scrolling list, and it gets
                // the caller's modifier.
                florentThemeComponent(modifier)

                // The bottom padding adds up to 16 + 36 + 16 = 68dp of space after the last item.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .verticalScroll(lazyColumnScrollState)
                        .padding(
                            top = 8.dp,
                            bottom = 16.dp + 36.dp + 16.dp,
                            start = 16.dp,
                            end = 16.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {

                    // Keying each item by plansId ties its composition state to its plan when a
                    // filter change reorders or drops entries.
                    filteredList.forEach { eachPlanData ->
                        key(eachPlanData.plansId) {
                            // The event an item emits is passed to updateNewPlanUiState unchanged.
                            DropDownMenuStaticItem(
                                planData = eachPlanData,
                                onClick = { updateNewPlanUiState(it) }
                            )
                        }
                    }
                }
            }
        }
    }
}
