package smk.smartkeeda.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding

@Composable
fun StatusLoadingDialog(
    status: Status, anim: Int, @StringRes messageRes: Int = R.string.loading
) {
    // Similar approach as LoadingDialog but this has lottie animation and message
    // show the dialog only after 400ms so no loading effect for fast results
    val showDialog = remember {
        mutableStateOf(false)
    }

    // Keying on status restarts this effect, cancelling a pending delay, so a Loading that ends
    // within 400ms never shows the dialog.
    LaunchedEffect(status) {
        if (status == Status.Loading) {
            delay(400)
            showDialog.value = true
        } else {
            // Any status other than Loading hides the dialog at once, including one still waiting
            // out the delay.
            showDialog.value = false
        }
    }

    // Loading cannot be dismissed by the user; it closes only when status changes.
    GeneralDialog(
        dialogState = showDialog,
        cancelOnClickOutside = false,
        cancelOnBackPress = false
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 200.dp)
                .padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Looping lottie animation
            LottieLoader(
                modifier = Modifier.size(100.dp),
                isPlaying = true,
                iterations = Int.MAX_VALUE,
                animationRes = anim
            )

            // Loading text
            Text(
                text = stringResource(id = messageRes),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
        }
    }

}

@Composable
fun StatusErrorDialog(
    status: Status,
    cancelable: Boolean = false,
    onDismiss: (() -> Unit)? = null
) {
    // Similar approach to ErrorDialog but here status object is passed we show dialog specially for failure case
    val showDialog = remember {
        mutableStateOf(false)
    }

    val errorMessage = remember {
        mutableStateOf(Error.NONE)
    }

    // This effect only ever opens the dialog; other statuses leave it as is, so closing is left to
    // the shared showDialog state.
    LaunchedEffect(status) {
        if (status is Status.Failure) {
            // The last failure's error is kept after status moves on, so the open dialog keeps its
            // message.
            errorMessage.value = status.error
            showDialog.value = true
        }
    }

    // Tapping outside or pressing back is allowed only when no onDismiss is given or the error is
    // Banned.
    val cancelOnClickOutside =
        onDismiss == null || errorMessage.value == Error.Banned
    val cancelOnBackPress = onDismiss == null || errorMessage.value == Error.Banned
    GeneralDialog(
        dialogState = showDialog,
        cancelOnClickOutside = cancelOnClickOutside,
        cancelOnBackPress = cancelOnBackPress,
        dimDim = true
    ) {
        errorDialogContent(
            cancelable,
            status,
            onDismiss,
            errorMessage,
            showDialog
        )
    }

}
