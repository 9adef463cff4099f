package smk.smartkeeda.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.roundedCornerShape

// Shows the content in an animated dialog while dialogState is true;
// dismissing it calls onDismiss and then closes the dialog.
@Composable
fun GeneralDialog(modifier: Modifier = Modifier, dialogState: MutableState<Boolean>, backgroundColor: Color = MaterialTheme.colors.surface, padding : PaddingValues= PaddingValues(generalPadding),
                  dismissOnBackPress: Boolean = true,
                  dismissOnClickOutside: Boolean = true,
                  usePlatformDefaultWidth: Boolean = false,
                  onDismiss : (() -> Unit)? = null,
                  content: @Composable ColumnScope.()->Unit){

    // When this turns false the whole subtree leaves composition at once, so no exit animation
    // runs.
    if(dialogState.value)
    {
        // Starting at false with target true makes AnimatedVisibility play its enter animation on
        // first show. It is remembered inside the if, so each reopening starts from false again.
        var visibleState = remember {
            MutableTransitionState(false).apply { targetState = true }
        }
        AnimatedVisibility(visibleState) {

            // Keyed on onDismiss and dialogState so a changed callback or state is not captured
            // stale. onDismiss runs before the dialog closes.
            val dismiss:()->Unit = remember(onDismiss, dialogState) {{
                onDismiss?.invoke()
                dialogState.value=false
            } }
            Dialog(onDismissRequest = dismiss, properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = usePlatformDefaultWidth
            )) {
                // The caller's modifier styles this inner box, not the dialog window.
                Box(
                    modifier
                        .background(backgroundColor, shape = RoundedCornerShape(roundedCornerShape))
                        .padding(padding),
                ){
                    Column(content = content)
                }
            }
        }

    }
}
@Composable
fun GeneralStatusDialog(status : Status,
                        dismissible:Boolean=false,
                        onDismiss: (() -> Unit)?=null){
    // Statuses other than Loading and Failure show no dialog.
    when (status) {

        Status.Loading -> StatusLoadingDialog(status)
        is Status.Failure -> StatusErrorDialog(status=status, dismissible = dismissible, onDismiss = onDismiss)
        else -> {}
    }
}
