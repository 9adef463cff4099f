/*
 * Renders one CourseCard in a lazy grid cell for smartReadCourse, at full width with list and
 * item-placement animation, and sends that course's id to navigateToCourse when its details action
 * fires.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import smk.smartkeeda.ui.component.listAnimationModifier

private class CourseCardItem(
    private val navigateToCourse: (String) -> Unit
) {

    @Composable
    fun LazyGridItemScope.Content() {
        CourseCard(
            modifier = listAnimationModifier()
                .fillMaxWidth()
                .animateItem(),
            course = smartReadCourse,
            onClick = remember {
                { }
            },
            onDetailsClick = remember(navigateToCourse) {
                { navigateToCourse.invoke(smartReadCourse.id) }
            })
    }

}
