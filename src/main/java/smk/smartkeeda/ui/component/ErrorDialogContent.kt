/*
 * Builds the body of an error dialog: an optional animation chosen from the current error, one
 * centred message and an Ok button. The message comes from a Failure status when showMsg is set
 * and that message is non-empty; otherwise it comes from the shared error state. Pressing Ok
 * closes the dialog and resets the error through the two MutableState values the caller passes in,
 * then runs the caller's callback.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.animRes

@Composable
internal fun ColumnScope.ErrorDialogContent(
    showMsg: Boolean,
    status: Status,
    onClick: (() -> kotlin.Unit)?,
    error: MutableState<Error>,
    dialogState: MutableState<Boolean>
) {

    Column(
        modifier =
        Modifier
            .widthIn(min = 300.dp)
            .padding(all = generalPadding * 1.5f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // animRes may return null, and then no animation is drawn, so the message sits at the top
        // of the column.
        error.value.animRes()?.let {
            LottieLoader(Modifier.size(160.dp), true, 1f, 1, resId = it)
        }

        // Only a Failure status carries a message; every other status yields null and so falls
        // through to the error text.
        val failureMessage = when (status) {
            is Status.Failure -> status.message
            else -> null
        }

        // Both conditions are needed: showMsg with a null or empty failure message still shows the
        // error's own message.
        if (showMsg && failureMessage.isNullOrEmpty().not()) {

            Text(
                text = failureMessage ?: "",
                modifier =
                Modifier
                    .padding(vertical = halfGeneralPadding),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
        } else {
            Text(
                text = error.value.message,
                modifier =
                Modifier
                    .padding(vertical = halfGeneralPadding),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = when (error.value) {
                    // TrialExhausted gets the smaller h4 style; every other error is shown in h2.
                    Error.TrialExhausted -> MaterialTheme.typography.h4
                    else -> MaterialTheme.typography.h2
                }
            )
        }

        // The lambda is rebuilt only when onClick changes; the two states are written when it
        // runs.
        val onOk: () -> Unit = remember(onClick) {{
            // Hiding the dialog and resetting the error to NONE happen before the callback, so
            // onClick runs with both already cleared.
            dialogState.value = false
            error.value = Error.NONE
            onClick?.invoke()
        }}

        DrillFilledButton(
            text = "Ok",
            modifier = Modifier
                .padding(vertical = halfGeneralPadding)
                .size(width = 100.dp, height = 42.dp),
            onClick = onOk
        )
    }
}
