package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import smk.smartkeeda.ui.theme.colorBackground

/**
 * Shows a dialog only while dialogState is true. Dismissal either goes to onDismiss or, if none is
 * given, clears dialogState.
 */
@Composable
fun GeneralDialog(
    modifier: Modifier = Modifier,
    dialogState: MutableState<Boolean>,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    isCloseable : Boolean = true,
    isScrollable : Boolean = true,
    title: String = "",
    backgroundColor : Color = MaterialTheme.colors.colorBackground,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    if (dialogState.value) {

        // The remembered state lives only while the dialog is shown, so each reopening starts
        // hidden and animates in again.
        val visibleState = remember {
            MutableTransitionState(false).apply {
                // Start the animation as soon as the dialog is composed
                targetState = true
            }
        }
        AnimatedVisibility(visibleState = visibleState) {
            Dialog(
                onDismissRequest = {
                    onDismiss?.invoke() ?: run {
                        // Reached only when onDismiss is null. A caller passing onDismiss must
                        // clear dialogState itself, or the dialog stays open.
                        dialogState.value = false
                    }
                },
                properties = DialogProperties(
                    dismissOnBackPress = dismissOnBackPress,
                    dismissOnClickOutside = dismissOnClickOutside,
                )
            ) {
                Column(
                    modifier = modifier
                        .background(backgroundColor)
                        .then(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                ) {
                    // An empty title adds no Text at all.
                    if (title.isNotEmpty()) {
                        Text(text = title)
                    }
                    content()
                }
            }
        }
    }
}
