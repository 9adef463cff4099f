/*
 * Moves input focus to whichever node the given FocusRequester is attached to.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.ui.focus.FocusRequester

internal  suspend fun requestSearchFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
