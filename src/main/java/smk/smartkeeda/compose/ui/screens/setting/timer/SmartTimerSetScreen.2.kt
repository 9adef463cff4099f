package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Header with a back icon in the top-left corner and a centred title and subtitle; without a
 * handler, back clicks do nothing.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {}
) {
    // TopStart places only the back icon; the title column overrides it with its own centre
    // alignment, and, being drawn later, sits above the icon where they overlap.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        BackIcon(
            color = Color.White,
            clickListener = onBackClick
        )
        // The top padding lowers the centred titles by generalPadding.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = generalPadding),
            verticalArrangement = Arrangement.spacedBy(
                space = 6.dp,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.offline_timer),
                color = textColorPrimary,
                style = MaterialTheme.typography.h1
            )
            Text(
                text = stringResource(R.string.offline_timer_subtitle),
                color = textColorSecondary,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
/**
 * Bottom area with the main action button over a fading background.
 */
@Composable
private fun BottomLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Gradient colours are spaced evenly, so with five stops at 0, 0.25, 0.5, 0.75 and 1 the fade
    // from fully transparent to opaque covers only the top quarter of this area, and the rest
    // stays solid.
    Column(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        timerDarkBackground.copy(0f),
                        timerDarkBackground,
                        timerDarkBackground,
                        timerDarkBackground,
                        timerDarkBackground
                    )
                )
            )
            .padding(
                start = generalPadding,
                end = generalPadding,
                top = halfGeneralPadding,
                bottom = halfGeneralPadding
            ), verticalArrangement = Arrangement.spacedBy(
            space = quarterGeneralPadding
        ), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the width left after the column's generalPadding on each side.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onClick() },
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = timerButtonGreen,
                contentColor = Color.White
            ),
            content = {
                Text(
                    text = stringResource(R.string.pause),
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
