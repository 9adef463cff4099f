package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.progressIndicatorSize

@Composable
fun StatusLoadingDialog(
    status: Status,
    text: Int = R.string.loading,
    color: Color = MaterialTheme.colors.primary
) {
    // Held across recompositions and handed to GeneralDialog as its open state, so only this
    // effect opens or closes it.
    val state = remember { mutableStateOf(false) }

    // The dialog only appears once loading has lasted 400 ms, so short loads don't flash it.
    LaunchedEffect(status) {
        // Keying the effect on status cancels a pending delay when status changes, so a load that
        // ends within 400 ms never opens the dialog.
        if (status == Status.Loading) {
            delay(400)
            state.value = true
        } else {
            // Any status other than Loading closes the dialog at once, with no delay.
            state.value = false
        }
    }

    GeneralDialog(
        openState = state,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 200.dp)
                .padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(progressIndicatorSize),
            )
            Text(
                text = stringResource(text),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
        }
    }
}
