/*
 * Turns a per-faculty key function into a lookup by index: it reads items[index] and returns key
 * applied to it, and an index outside the list throws.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.smartcourse.domain.entities.Faculty

private class FacultyKeyProvider(
    private val key: (Faculty) -> Any,
    private val items: List<Faculty>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
