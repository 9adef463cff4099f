package smk.smartkeeda.compose.ui.screens.testzone.descriptive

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralDialog
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.component.StatusErrorDialog
import smk.smartkeeda.ui.component.StatusLoadingDialog
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun DescSubmitStatusDialog(
    status : Status,
    isTimeUp : Boolean = false,
    lastSubmitStatus : DescTestStatus,
    onDismiss: (() -> Unit)? = null
) : Unit {
    // Any status other than Loading or Failure shows no dialog at all.
    when {
        status == Status.Loading -> {
            // Only a submit gets the hourglass dialog; loading after any other action uses the
            // generic loader.
            if (lastSubmitStatus == DescTestStatus.SUBMIT)
                SubmitLoadingDialog(isTimeUp, status)
            else StatusLoadingDialog(status)

        }
        status is Status.Failure -> {
            StatusErrorDialog(
                status, true, onDismiss
            )
        }
    }
}

@Composable
private fun SubmitLoadingDialog(
    isTimeUp: Boolean,
    status: Status = Status.Loading
) {
    val dialogState = remember {
        mutableStateOf(true)
    }

    // Restarts whenever status changes: a non-loading status hides the dialog at once, while
    // Loading shows it again only after 400 ms.
    LaunchedEffect(status) {
        if (status != Status.Loading) {
            dialogState.value = false
        } else {
            delay(400)
            dialogState.value = true
        }
    }

    // Back press and outside taps cannot close this dialog; only the status effect above hides it.
    GeneralDialog(
        dialogState = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {
        Column(
            Modifier.widthIn(max = 300.dp).padding(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            LottieLoader(
                Modifier.size(100.dp),
                true,
                iterations = Int.MAX_VALUE,
                rawRes = R.raw.lottie_doument_hourglass
            )

            if (isTimeUp) {
                Text(
                    text = stringResource(id = R.string.time_up),
                    modifier = Modifier.padding(top = halfGeneralPadding),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h4
                )
            }

            Text(
                text = stringResource(id = R.string.please_wait_while_we_generate_your_test_analysis),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = if (isTimeUp) MaterialTheme.typography.body1 else MaterialTheme.typography.h4
            )
        }
    }
}
