/*
 * Shows a platform Dialog whose panel animates in and out with the enclosing AnimatedVisibility
 * through animateEnterExit, while whether it is shown is controlled from outside. Closing goes
 * through the shared dialogState. A dismiss request from a back press or an outside tap, each
 * allowed only by its flag, calls onDismiss and then clears that state. The title string also
 * shapes the layout: when it is empty there is no top bar and no bottom spacer.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import smk.smartkeeda.compose.ui.anim.dialogEnterAnim
import smk.smartkeeda.compose.ui.anim.dialogExitAnim
import smk.smartkeeda.compose.ui.theme.dialog
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

// Content of the AnimatedVisibility that hosts GeneralDialog: shows the
// dialog with an optional title bar above the caller's content.
private class GeneralDialogHost(
    private val onDismiss: (() -> Unit)?,
    private val dialogState: MutableState<Boolean>,
    private val dismissOnBackPress: Boolean,
    private val dismissOnClickOutside: Boolean,
    private val usePlatformDefaultWidth: Boolean,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val title: String,
    private val content: @Composable ColumnScope.() -> Unit,
    private val useBottomPadding: Boolean
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Notifies the caller (if any) and closes the dialog.
        val onDismissCallback = remember(onDismiss, dialogState) {
            {
                // onDismiss runs before the state is cleared, so the dialog is still marked open
                // while the caller is being notified.
                onDismiss?.invoke()
                dialogState.value = false
            }
        }
        Dialog(
            onDismissRequest = onDismissCallback,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = usePlatformDefaultWidth
            )
        ) {
            with(animatedVisibilityScope) {
                // The caller's modifier is applied first, so its sizing and padding sit outside
                // the animation and the background, and the background is drawn in the theme's
                // dialog shape.
                val tempModifier = modifier
                    .animateEnterExit(
                        enter = dialogEnterAnim(),
                        exit = dialogExitAnim()
                    )
                    .background(backgroundColor, dialog)
                Column(
                    modifier = tempModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (title.isNotEmpty()) {
                        // The top bar's close action only clears dialogState and, unlike a dismiss
                        // request, never calls onDismiss.
                        val dismissCallback = remember(dialogState) {
                            { dialogState.value = false }
                        }
                        DialogTopBarLayout(
                            title = title,
                            onDismissCallback = dismissCallback,
                        )
                    }
                    content()
                    // The spacer needs both a title and useBottomPadding; for example, an empty
                    // title with useBottomPadding true adds no spacer.
                    if (title.isNotEmpty() && useBottomPadding) {
                        Spacer(modifier = Modifier.padding(legacyGeneralPadding))
                    }
                }
            }
        }
    }
}
