package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.ui.theme.buttonHeight
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.shared.util.Error

// Shows a retry prompt only for network, unauthorized and other errors; other states show nothing.
@Composable
fun Retry(
    modifier: Modifier = Modifier,
    status: MutableState<Status>,
    onRetryClick: () -> Unit,
    imageSize: Dp = 150.dp
) {
    // Reading status.value here subscribes this composable to the state, so it recomposes when
    // progress or error changes. Nothing is drawn unless progress is ERROR.
    if (status.value.progress == Progress.ERROR) {
        // Any error value not listed falls through to else and renders nothing, even in ERROR.
        when(status.value.error){
            Error.NETWORK -> {
                NetworkError(modifier, imageSize, onRetryClick)
            }
            // Unauthorized deliberately shares the generic error view and the same retry callback
            // as OTHER.
            Error.UNAUTHORIZED -> {
                OtherError(modifier, imageSize, onRetryClick)
            }
            Error.OTHER -> {
                OtherError(modifier, imageSize, onRetryClick)
            }
            else -> {}
        }
    }
}

@Composable
fun OtherError(modifier: Modifier, imageSize: Dp, onClick: () -> Unit) {
    // Padding is appended after the caller's modifier, so it applies inside whatever size or
    // offset the caller set.
    Column(
        modifier = modifier.padding(legacyGeneralPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.vec_error),
            contentDescription = "No Internet",
            modifier = Modifier.size(imageSize)
        )
        // The button width is fixed at 160dp, independent of imageSize.
        FilledButton(
            Modifier.width(160.dp).height(buttonHeight),
            "Retry",
            onClick =onClick,
        )
    }
}
@Composable
fun NetworkError(modifier: Modifier, imageSize: Dp, onClick: () -> Unit) {
    Column(
        modifier = modifier.padding(legacyGeneralPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.vec_no_internet),
            contentDescription = "No Internet",
            modifier = Modifier.size(imageSize)
        )
        FilledButton(
            Modifier.width(160.dp).height(buttonHeight),
            "Retry",
            onClick = onClick,
        )
    }
}
