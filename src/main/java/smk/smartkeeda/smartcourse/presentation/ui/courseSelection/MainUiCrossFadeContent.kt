/*
 * Lays out the course-selection screen in a motion layout that moves between collapsed and
 * expanded constraint sets as a swipeable state changes. The expanded anchor comes from the
 * caller's MutableFloatState, and the grid's scroll position comes from the caller's
 * LazyGridState. The grid lists advertisements first, then each course group. Back taps and the
 * items report through onEvent.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ExperimentalMotionApi
import smk.smartkeeda.shared.util.CollapsingState
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.component.MotionLayout
import smk.smartkeeda.ui.component.smartCourseFacultyConstraintEndSet
import smk.smartkeeda.ui.component.smartCourseFacultyConstraintStartSet
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.util.isTablet

@OptIn(ExperimentalMaterialApi::class, ExperimentalMotionApi::class)
@Composable
internal fun BoxScope.MainUiCrossFadeContent(
    uiState: CategorySelectionUiState,
    swappable: MutableFloatState,
    onEvent: (CategorySelectionUiEvent) -> Unit,
    lazyVerticalGrid: LazyGridState
) {
    // The state is remembered, so initialSwipeState only sets the starting value; later changes to
    // it do not move the layout.
    val swipeableState =
        rememberSwipeableState(
            initialValue = uiState.initialSwipeState,
        )
    // Children are matched to the start and end constraint sets by layoutId. The elevation layer
    // at zIndex 4 draws above the grid at zIndex 3.
    MotionLayout(
        start = smartCourseFacultyConstraintStartSet,
        end = smartCourseFacultyConstraintEndSet,
        state = swipeableState,
        anchors = mapOf(
            0f to CollapsingState.COLLAPSED,
            swappable.floatValue to CollapsingState.EXPANDED
        ),
        content = { _, _, _ ->
            uiState.facultyDetail!!.apply {
                TopBar()
                BackIcon(
                    Modifier
                        .layoutId("back-icon")
                ) {
                    onEvent(CategorySelectionUiEvent.NavigateUp)
                }
            }
            LegacyElevationLayout(
                Modifier
                    .layoutId("elevation")
                    .zIndex(4f),
                false
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(
                    if (isTablet()) 2 else 1
                ),
                modifier = Modifier
                    .layoutId("content")
                    .zIndex(3f)
                    .fillMaxSize()
                    .onGloballyPositioned {

                    }
                    .background(color = MaterialTheme.colors.newBackgroundColor),
                state = lazyVerticalGrid,
                contentPadding = PaddingValues(
                    start = halfGeneralPadding,
                    end = halfGeneralPadding,
                    top = halfGeneralPadding,
                    bottom = generalPadding + bottomNavBarHeight
                ),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                // With 2 advertisements and courses of 3 and 1 entries, the grid holds 2 + (1+3) +
                // (1+1) = 8 items, in two columns on tablets and one otherwise. A null from
                // getOrNull adds no advertisement items.
                val advertisements = uiState.advertisement.getOrNull()
                if (advertisements != null) {
                    items(
                        count = advertisements.size
                    ) {
                        // The builder takes the whole list, and its result is called with this
                        // item's index.
                        advertisementItem(advertisements, onEvent)(it)
                    }
                }
                val courses = uiState.courses
                // A null course list adds no headers or entries, so the grid may hold only
                // advertisements or nothing.
                if (courses != null) {
                    for (course in courses) {
                        // Category header spans the whole row
                        item(
                            span = {
                                GridItemSpan(maxLineSpan)
                            },
                            content = courseHeader(course)
                        )
                        val courseList = course.courseList
                        items(
                            count = courseList.size
                        ) {
                            // The index passed here counts within this course's list, not across
                            // the whole grid.
                            courseItem(courseList, uiState, onEvent)(it)
                        }
                    }
                }
            }
        },
    )
}
