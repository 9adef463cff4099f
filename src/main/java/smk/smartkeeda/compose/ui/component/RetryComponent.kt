/*
 * Composables for error, retry and paging states. A full-width panel pairs a tinted image and a
 * fixed error message with a retry button. Another variant shows the message of a `Status` held in
 * a `MutableState`. Two paging footers, a refresh icon and a spinner, use the same 60dp full-width
 * box, and their `centered` flag picks top or middle alignment. The retry callbacks are handed
 * straight to the click handlers. No state is kept here apart from what callers pass in.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material.Icon
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.border
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorOnButton
import smk.smartkeeda.ui.theme.colorTextTertiary

/**
 * The message always comes from string resources, so this panel shows the same text whatever the
 * error was.
 */
@Composable
fun RetryComponent(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(legacyGeneralPadding), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
    ) {

        // A null content description leaves the image out of accessibility output. The tint filter
        // replaces the drawable's own colors with the tertiary text color.
        Image(
            painter = painterResource(id = R.drawable.vec_no_internet),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(color = MaterialTheme.colors.colorTextTertiary)
        )

        Text(
            text = stringResource(id = R.string.error_message),
            color = MaterialTheme.colors.colorTextTertiary,
            style = MaterialTheme.typography.h5
        )

        // These colors override the default Material button colors with the theme's button and
        // on-button colors.
        Button(
            onClick = onRetryClick,
            modifier = Modifier.padding(top = 16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.colorButton,
                contentColor = MaterialTheme.colors.colorOnButton,
            )
        ) {
            Text(
                text = stringResource(id = R.string.retry)
            )
        }
    }
}

/**
 * `status.value` is read during composition, so assigning a new `Status` to the state recomposes
 * this view and shows the new error message.
 */
@Composable
fun StatusRetry(
    modifier: Modifier = Modifier,
    status: MutableState<Status>,
    onRetryClick: () -> Unit
) {

    Column(
        modifier = modifier.padding(legacyGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = status.value.error.message,
            modifier = Modifier.padding(vertical = legacyGeneralPadding),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center
        )

        // Padding comes before size, so the 100x42dp size applies inside the padding. The total
        // height is therefore 42dp plus twice `legacyGeneralPadding`.
        FilledButton(
            modifier = Modifier
                .padding(vertical = legacyGeneralPadding)
                .size(width = 100.dp, height = 42.dp),
            text = stringResource(id = R.string.retry),
            onClick = onRetryClick
        )

    }
}


@Composable
fun PagingRetryComponent(
    modifier: Modifier = Modifier,
    centered: Boolean = false,
    onClick: () -> Unit
) {

    // The retry row has the same 60dp height as `PagingLoadingComponent`, so swapping one for the
    // other keeps the row height unchanged.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = if (!centered) Alignment.TopCenter else Alignment.Center
    ) {
        IconButton(onClick = onClick)
        {
            // The circular border uses the same tint as the icon.
            AddCircularBorder(resId = R.drawable.vec_refresh, borderWidth = 2.dp, tint = MaterialTheme.colors.colorTextTertiary)
        }
    }
}

@Composable
@Preview
fun PagingLoadingComponent(
    modifier: Modifier = Modifier,
    centered: Boolean = false
) {

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = if (!centered) Alignment.TopCenter else Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(42.dp)
        )
    }
}

// An icon inside a circle drawn with the given border.
@Composable
private fun AddCircularBorder(@DrawableRes resId: Int, borderWidth: Dp, tint: Color) {
    // The border is applied before the padding. It is drawn at the outer edge, and the icon sits
    // 6dp inside the circle.
    Icon(
        painter = painterResource(resId),
        contentDescription = null,
        tint = tint,
        modifier = Modifier
            .border(borderWidth, tint, CircleShape)
            .padding(6.dp)
    )
}
