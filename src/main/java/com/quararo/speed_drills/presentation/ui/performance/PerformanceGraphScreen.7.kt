package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.quizCardGradientColor

@Composable
private fun GraphLayout(
    modifier: Modifier = Modifier,
    text: String,
    status: Status,
    isTransparentBackground: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = generalPadding,
                vertical = halfGeneralPadding + quarterGeneralPadding,
            ),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier,
            text = text,
            style = MaterialTheme.typography.h2,
        )
        // The lambda's status shadows the parameter. Crossfade passes each state being faded, so
        // the outgoing and incoming layouts both draw from their own value.
        Crossfade(targetState = status, label = "") { status ->
            if (status == Status.Loading) {
                // While loading, this keeps an empty 4:3 full-width area so the card still has
                // height with nothing drawn in it.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4f / 3f)
                ) {

                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            brush =
                            if (isTransparentBackground) {
                                // Two stops are given because a gradient takes at least two
                                // colors.
                                Brush.horizontalGradient(
                                    colors = listOf(Color.Unspecified, Color.Unspecified)
                                )
                            } else Brush.horizontalGradient(quizCardGradientColor),
                            shape = MaterialTheme.shapes.medium
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Content is composed only outside Loading, so callers never render during the
                    // loading state.
                    content()
                }
            }
        }
    }
}
