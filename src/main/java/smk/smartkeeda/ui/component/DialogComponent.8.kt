package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Shows a payment success dialog once the status becomes Success; "Ok" closes it,
// resets the status to Idle and calls the optional completion callback.
@Composable
fun OrderSuccessfullyDialog(
    status: MutableState<Status>,
    onDone: (() -> Unit)? = null
) {
    val dialogState = remember { mutableStateOf(false) }
    // Keyed on status.value, so this runs only when the status changes. Setting Success while it
    // is already Success does not reopen the dialog. The Idle reset in the Ok handler is what lets
    // a later Success reopen it.
    LaunchedEffect(status.value) {
        if (status.value == Status.Success) dialogState.value = true
    }
    GeneralDialog(
        dialogState = dialogState,
    ) {
        Column(
            Modifier
                .padding(generalPadding, generalPadding * 1.5f)
                .width(300.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieLoader(
                Modifier
                    .size(180.dp)
                    .graphicsLayer {
                        // Scaling in the graphics layer draws the animation at about 216dp (180 ×
                        // 1.2) without changing its 180dp layout size, so the column spacing stays
                        // the same.
                        scaleX = 1.2f
                        scaleY = 1.2f
                    },
                dialogState.value,
                lottieLocalRawId = R.raw.lottie_payment_success
            )
            Text(
                text = "Payment Successful",
                color = MaterialTheme.colors.secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
            // The dialog is closed and the status reset before onDone runs.
            DrillFilledButton(
                modifier = Modifier
                    .padding(vertical = halfGeneralPadding)
                    .size(100.dp, 42.dp),
                text = "Ok",
                onClick = {
                    dialogState.value = false
                    status.value = Status.Idle
                    onDone?.invoke()
                }
            )
        }
    }
}
