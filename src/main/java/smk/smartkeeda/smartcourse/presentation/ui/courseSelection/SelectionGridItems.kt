/*
 * Supplies the pieces of the course-selection grid: a faculty header, a category header cell, and
 * factories for course and advertisement cells. The faculty header's five children carry layout
 * ids that a parent constraint layout uses to place them. The cell factories capture the shared
 * items list, the ui state and the event callback. Each returns a composable that takes an index
 * and forwards it, with the grid item scope, to CourseCardItemContent or AdvertisementItemContent.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontWeight
import smk.smartkeeda.smartcourse.domain.entities.CategorySelection
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.smartCourseDescColor
import smk.smartkeeda.ui.theme.titleColor

/**
 * The faculty header of the selection screen: background, picture, name, expertise and short
 * description, placed by the layout ids of the faculty constraint sets.
 */
@Composable
internal fun Faculty.TopBar() {
    // An empty Spacer serves as the backdrop. It has no size of its own, so the constraint set for
    // faculty-background must give it bounds, and its gradient colours come from getFacultyColor
    // for this faculty's id.
    Spacer(
        modifier = Modifier
            .layoutId("faculty-background")
            .background(Brush.linearGradient(MaterialTheme.colors.getFacultyColor(id)))
    )
    // The picture is drawn in a circle, with size passed as null and placement left to the
    // faculty-Pic id.
    ImageFromUrl(
        modifier = Modifier.layoutId("faculty-Pic"),
        imageUrl = profilePic,
        size = null,
        shape = CircleShape
    )
    Text(
        modifier = Modifier.layoutId("faculty-Name"),
        text = name,
        color = MaterialTheme.colors.titleColor,
        style = MaterialTheme.typography.h3
    )
    // Unlike the name, the expertise sets no colour, so it takes the ambient content colour.
    Text(
        modifier = Modifier.layoutId("faculty-exp"),
        text = expertise,
        style = MaterialTheme.typography.subtitle1
    )
    // Only the description adds horizontal padding inside its constrained slot.
    Text(
        modifier = Modifier
            .layoutId("faculty-content")
            .padding(horizontal = generalPadding),
        text = shortDesc,
        color = MaterialTheme.colors.smartCourseDescColor,
        style = MaterialTheme.typography.body2
    )
}

/** The full-row header of one course category. */
internal fun courseHeader(course: CategorySelection): @Composable LazyGridItemScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(vertical = halfGeneralPadding),
        text = course.categoryName,
        color = MaterialTheme.colors.primaryTextColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.h3
    )
}

/** The grid cell of the course at an index of items. */
internal fun LazyGridItemScope.courseItem(
    items: List<Any?>,
    uiState: CategorySelectionUiState,
    onEvent: (CategorySelectionUiEvent) -> Unit
): @Composable (Int) -> Unit = { index -> CourseCardItemContent(items, uiState, onEvent)(this, index) }

/** The grid cell of the advertisement at an index of items. */
internal fun LazyGridItemScope.advertisementItem(
    items: List<Any?>,
    onEvent: (CategorySelectionUiEvent) -> Unit
): @Composable (Int) -> Unit = { index -> AdvertisementItemContent(items, onEvent)(this, index) }
