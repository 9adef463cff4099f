/*
 * Text toolbar that never appears: its status always reports hidden, and every request to show or
 * hide the copy, paste, cut and select-all menu is ignored.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

/**
 * Holds no state, so one instance can serve every text field that uses it.
 */
object EmptyTextToolbar : TextToolbar {
    /**
     * Returns [hidden][TextToolbarStatus.Hidden].
     */
    override val status : TextToolbarStatus = TextToolbarStatus.Hidden

    /**
     * No-op.
     */
    override fun hide(){}

    /**
     * No-op.
     */
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ){}
}
