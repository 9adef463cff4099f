package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun MockDrillStarDialog(
    dialogState: MutableState<Boolean>,
    description: String,
    value: Int? = null,
    onDismiss: (() -> Unit)? = null,
    onConfirmation: () -> Unit,
) {
    // The no-op request handler and the disabled back press and outside tap mean only the
    // content's own controls, which receive dialogState, can close this dialog.
    val onDismissRequest: () -> Unit = remember { {} }
    GeneralDialog(
        content = { mockDrillStarDialogContent(value, description, dialogState, onConfirmation, onDismiss) },
        onDismissRequest = onDismissRequest,
        state = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
}

@Composable
fun DrillCompleted(modifier: Modifier = Modifier, visible: Boolean, onDismiss: () -> Unit) {
    // Keyed on visible, so each change of visible makes a fresh state; closing from inside flips
    // only this local copy, not the caller's flag.
    val dialogState = remember(visible) {
        mutableStateOf(value = visible)
    }

    // The animation starts paused and begins playing once executeWithDelay sets the produced value
    // to true.
    GeneralDialog(
        content = {
            val warningAnimatedState by produceState(initialValue = false) { executeWithDelay { value = true } }
            DisposableEffect(key1 = Unit, effect = {
                onDispose {
                    // Runs when the dialog content leaves composition, so onDismiss fires however
                    // the dialog closes: button, back press or outside tap.
                    onDismiss()
                }
            })

            Column(
                modifier = Modifier
                    .width(300.dp)
                    .padding(generalPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
            ) {
                // Int.MAX_VALUE iterations keeps the warning looping for as long as the dialog
                // stays open.
                LottieLoader(
                    modifier = Modifier.size(150.dp),
                    isPlaying = warningAnimatedState,
                    iteration = Int.MAX_VALUE,
                    animationRes = R.raw.lottie_warning
                )
                Text(
                    text = "This drill has already ended",
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    style = MaterialTheme.typography.h2
                )
                DrillFilledButton(
                    modifier = Modifier.padding(top = halfGeneralPadding),
                    buttonText = "Close",
                    height = 36.dp,
                    shape = MaterialTheme.shapes.medium,
                    contentPadding = PaddingValues(horizontal = generalPadding),
                    onClick = remember(dialogState) {
                        { dialogState.value = false }
                    }
                )
            }
        },
        state = dialogState,
        dismissOnClickOutside = true,
        dismissOnBackPress = true,
    )
}
