/*
 * Wraps a single flag telling whether chat is enabled.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

data class HmsChatState(
    val enabled: Boolean
)
