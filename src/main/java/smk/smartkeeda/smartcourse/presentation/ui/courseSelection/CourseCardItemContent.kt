/*
 * Draws one course-category cell of a lazy grid. The card is marked selected when the UI state's
 * live classes include one for this category's id. Click and details handlers are remembered so
 * recomposition reuses them.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory
import smk.smartkeeda.ui.component.listAnimationModifier

internal class CourseCardItemContent(
    private val items: List<Any?>,
    private val uiState: CategorySelectionUiState,
    private val onEvent: (CategorySelectionUiEvent) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws if the item at this index is not a CourseCategory.
        val item = items[index] as CourseCategory
        val modifier = scope.run { listAnimationModifier().fillMaxWidth().animateItem() }
        // When getOrNull yields null, the card shows as unselected. For example, a category with
        // id 5 is selected only if some live class has courseId 5.
        val isSelected = uiState.liveClasses.getOrNull()?.any { it.courseId == item.id } ?: false
        // Remembered per onEvent and item; a click sends OnCourseClicked with the category id.
        val clickAction = remember(onEvent, item) { { onEvent(CategorySelectionUiEvent.OnCourseClicked(item.id)) } }
        val detailsAction = remember(onEvent, item) { CourseDetailsAction(onEvent, item) }
        CourseCard(
            modifier = modifier,
            course = item,
            isSelected = isSelected,
            onClick = clickAction,
            onDetailsClick = detailsAction
        )
    }
}
