/*
 * Binds a faculty to an id callback as a no-argument click action, so invoking it passes that
 * faculty's id to onFacultyClick.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.smartcourse.domain.entities.Faculty

internal class FacultyClickAction(
    private val onFacultyClick: (String) -> Unit,
    private val faculty: Faculty
) : () -> Unit {

    override fun invoke() {
        onFacultyClick.invoke(faculty.id)
    }
}
