package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.network.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Shows a payment-failure dialog once the status turns into a failure.
@Composable
fun OrderFailureDialog(
    status: MutableState<Status>,
    onDone: (()-> Unit)? = null
){
    //change default to make it visible
    val dialogState = remember {
        mutableStateOf(false)
    }
    // Keyed on the status value, so this runs on each change; only a Failure opens the dialog,
    // other statuses leave it as it is.
    LaunchedEffect(key1 = status.value) {
        if (status.value is Status.Failure) {
            dialogState.value = true
        }
    }

    LaunchedEffect(key1 = dialogState.value) {
        if(!dialogState.value){
            delay(3000)
            dialogState.value = false
        }
    }

    if(dialogState.value) {
        // Entered only while the dialog shows. Its onDispose runs when the dialog hides or this
        // composable leaves, which reports onDone and resets the status.
        DisposableEffect(key1 = Unit) {
            onDispose {
                onDone?.invoke()
                // Resetting to Initial changes the key of the failure effect, so a later Failure
                // opens the dialog again.
                status.value = Status.Initial
            }
        }
    }

    // Back press and outside taps are turned off, leaving the Ok button to hide the dialog.
    GeneralDialog(
        state = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {

        val dialogModifier = Modifier
            .padding(
                vertical = generalPadding * 1.5f,
                horizontal = generalPadding
            )
            .width(300.dp)

        // Remembered per onDone, so the button keeps the same lambda across recompositions until
        // onDone changes.
        val onOkButtonClick = remember(onDone) {
            {
                dialogState.value = false
                onDone?.invoke()
            }
        }

        Column (
            modifier = dialogModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {

            //Lottie
            LottieLoader(
                modifier = Modifier.size(120.dp),
                isVisible = dialogState.value,
                loaderResource = R.raw.lottie_error
            )

            //Payment Failed
            Text(
                text = "Payment Failed!",
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center
            )

            DrillFilledButton(
                modifier = Modifier
                    .padding(
                        vertical = halfGeneralPadding
                    )
                    .size(width = 100.dp, height = 42.dp),
                text = "Ok",
                onClick = onOkButtonClick
            )

        }

    }

}
