/*
 * Turns a navigation callback and one live class into a no-argument action that navigates with
 * that class's courseId when invoked.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

internal class CourseClickAction(
    private val navigateToCourse: (String) -> Unit,
    private val item: SCLiveClassDetails
) : () -> Unit {

    override fun invoke() {
        navigateToCourse(item.courseId)
    }

}
