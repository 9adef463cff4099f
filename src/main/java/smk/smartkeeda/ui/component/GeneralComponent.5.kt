package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.progressIndicatorSize
import smk.smartkeeda.ui.util.animRes

@Composable
fun AppProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary
) {
    // Filling the width centers the indicator horizontally whatever the parent's alignment.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = modifier
                .padding(generalPadding)
                .size(progressIndicatorSize),
            color = color
        )
    }
}

@Composable
fun Status(
    modifier: Modifier = Modifier,
    error: Error,
    extraMessage: String = "",
    onRetryClick: () -> Unit
) {
    // Both ban states get their own screens with no retry button. Every other error falls through
    // to the generic layout with retry.
    when (error) {
        Error.Banned -> {
            AccountBanned(
                modifier = modifier.padding(generalPadding)
            )
        }

        Error.TemporaryBanned -> {
            // The ban end date follows " until " in the message
            val date = extraMessage.split(" until ").lastOrNull()
            // split always returns at least one element, so date is never null here. Without "
            // until " it is the whole message, and an empty message gives an empty string.
            TemporaryAccountBanned(
                modifier = modifier.padding(generalPadding),
                date = date
            )
        }

        else -> {
            Column(
                modifier = modifier.padding(generalPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only errors that map to an animation resource show one. It plays once at normal
                // speed rather than looping.
                error.animRes()?.let {
                    LottieLoader(
                        modifier = Modifier.size(160.dp),
                        play = true,
                        speed = 1f,
                        maxIterations = 1,
                        raw = it
                    )
                }
                Text(
                    text = error.message,
                    style = MaterialTheme.typography.h2,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = halfGeneralPadding)
                )
                // The extra line is skipped when empty so no blank padded gap appears, and long
                // text is cut to three lines.
                if (extraMessage.isNotEmpty()) {
                    Text(
                        text = extraMessage,
                        style = MaterialTheme.typography.body1,
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(vertical = halfGeneralPadding),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
                DrillFilledButton(
                    modifier = Modifier
                        .padding(vertical = halfGeneralPadding)
                        .size(width = 100.dp, height = 42.dp),
                    text = stringResource(id = R.string.retry),
                    shape = CircleShape
                ) { onRetryClick() }
            }
        }
    }
}
