/*
 * Lays out the exam-based plan screen inside the caller's Box: a floating search button, a row of
 * category tabs, a collapsible search box and a lazy list of plan categories. Every piece of state
 * comes in as a holder owned by the caller, so children read and write shared values; for example,
 * selectedCategory feeds the tabs and also gates both search controls. When it first enters
 * composition, a LaunchedEffect moves lazyState to initialPosition. zIndex values order the
 * overlapping children: the search button (4) sits above the column (3), and inside the column the
 * tabs (5) sit above the search box (4), which sits above the list area (3).
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Main content layout of ExamBasedPlanLayout.
 * It receives its entire state and logic from the parent composable.
 */
@Composable
 fun BoxScope.ExamBasedPlanLayoutContent(
    initialPosition: Int,
    lazyState: LazyListState,
    showSearchIcon: MutableState<Boolean>,
    selectedCategory: MutableState<String>,
    searchBoxHighlight: MutableState<Boolean>,
    animatedBottomHeight: State<Int>,
    showSearchBar: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    categoryTabs: List<Triple<String, String, Boolean>>,
    searchBoxSize: MutableState<IntSize>,
    searchBoxOffset: MutableState<Offset>,
    focusRequester: FocusRequester,
    isSearchBoxFocused: MutableState<Boolean>,
    filteredPlanData: SnapshotStateList<PlanCategory>,
    temporaryPlanSeenList: MutableList<String>,
    bookLayout: @Composable () -> Unit,
    showFooter: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    isTablet: Boolean,
    selectedPlans: List<PlanDataDomain>,
    onEvent: (NewPlanMainUiEvent) -> Unit
) {
    /* ---------------------------------------------------------------------------
     * Side-effects (positioning list at the initial position)
     * ---------------------------------------------------------------------------*/
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this runs once when the composable enters composition and is not
        // relaunched on recomposition; a later change to initialPosition does not scroll the list
        // again.
        scrollToInitialPosition(
            initialPosition,
            lazyState
        )
    }

    /* -----------------------------------------------------------------------
         * Screen layout
         * ---------------------------------------------------------------------*/
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        /* ------------------  Floating search icon (bottom-end)  ------------------ */
        AnimatedVisibility(
            visible = showSearchIcon.value && selectedCategory.value == "All Plans",
            modifier = Modifier
                .zIndex(4f)
                .align(Alignment.BottomEnd),
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
            content = {
                SearchFabContent(
                    this@Box,
                    searchBoxHighlight,
                    animatedBottomHeight,
                    showSearchBar,
                    showSearchIcon
                )
            }
        )

        /* ------------------  Tabs, search bar and list column  ------------------ */
        Column(
            modifier = Modifier
                .zIndex(3f)
                .padding(top = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {

            // isExpanded is true only while searchQuery is empty, so typing any character
            // collapses the tabs. The tabs get the same lazyState and selectedCategory holder that
            // the list and the search controls read.
            ExamBasedPlanCategory(
                modifier = Modifier.zIndex(5f),
                isExpanded = searchQuery.value.isEmpty(),
                category = categoryTabs,
                selectedCategory = selectedCategory,
                lazyState = lazyState
            )

            // Uses the same "All Plans" check as the floating button, so choosing any other tab
            // hides both the button and this box even when showSearchBar is true. The size, offset
            // and focus holders are writable MutableState values, which lets SearchBoxContent
            // change them in place for the caller.
            AnimatedVisibility(
                visible = showSearchBar.value && selectedCategory.value == "All Plans",
                modifier = Modifier.zIndex(4f),
                enter = expandVertically(),
                exit = shrinkVertically(),
                content = {
                    SearchBoxContent(
                        searchBoxSize,
                        searchBoxOffset,
                        focusRequester,
                        searchQuery,
                        isSearchBoxFocused
                    )
                }
            )

            /* ------------------  Main list  ------------------ */
            Box(
                modifier = Modifier.zIndex(3f),
                contentAlignment = Alignment.TopStart
            ) {

                /* Elevation layer drawn over the list */
                LegacyElevationLayout(
                    modifier = modifier.zIndex(2f)
                )
                // The 100.dp bottom padding leaves empty space after the last entry, so the list
                // can scroll past it. The caller's modifier goes only to the elevation layer above
                // (zIndex 2), which draws over this list (zIndex 1).
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(MaterialTheme.shapes.small)
                        .zIndex(1f),
                    state = lazyState,
                    contentPadding = PaddingValues(bottom = 100.dp)
                )
                {

                    // Each category adds three entries in order: a header, a body and a footer.
                    // Their keys come from the category string, so "Banking" yields "header -
                    // Banking", "items - Banking" and "footer - Banking". Two categories with the
                    // same name would produce duplicate keys, which LazyColumn does not allow.
                    filteredPlanData.forEachIndexed { _, data ->

                        /* Sticky category header */
                        stickyHeader(key = "header - ${data.category}") {
                            // A sticky header stays pinned at the top while the entries below it
                            // scroll, until the next category's header pushes it out.
                            ExamBasedStickyHeader(data)
                        }

                        /* Plans inside that category */
                        item(key = "items - ${data.category}") {
                            // ExamBasedPlanCategoryItem returns a function of the item scope,
                            // which is called right away with this LazyItemScope. The whole
                            // category body is therefore one lazy item rather than one item per
                            // plan.
                            ExamBasedPlanCategoryItem(
                                temporaryPlanSeenList = temporaryPlanSeenList,
                                item = data,
                                isTablet = isTablet,
                                selectedPlans = selectedPlans,
                                onEvent = onEvent,
                                bookLayout = bookLayout
                            )(this)
                        }

                        /* Category footer */
                        item(key = "footer - ${data.category}") {
                            // Uses the same call-with-scope pattern to put a spacer after the
                            // category's body.
                            ExamBasedPlanSpacer(data)(this)
                        }
                    }

                    /* List footer */
                    item {
                        // Added once, after every category, and without a key. When
                        // filteredPlanData is empty, the list holds only this footer.
                        PlanNoteFooter(showFooter)
                    }
                }
            }
        }
    }
}
