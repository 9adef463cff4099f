/*
 * Sealed side-effect type whose only variant, ShowError, carries a message string.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

sealed class FacultyUiSideEffect {
    data class ShowError(val message: String) : FacultyUiSideEffect()
}
