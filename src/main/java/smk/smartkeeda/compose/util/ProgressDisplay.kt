/*
 * Error dialogs show for DIALOG and BUTTON, but loading dialogs only for DIALOG.
 */
package smk.smartkeeda.compose.util

enum class ProgressDisplay {
    NONE,
    SCREEN,
    DIALOG,
    BUTTON;

    fun isLoadingDialog() = this == DIALOG

    fun isErrorDialog() = this == DIALOG || this == BUTTON

}
