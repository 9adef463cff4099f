package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.colorYellow
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

private val TimerDarkBackground = Color(0xFF111827)



@Composable
private fun BottomLayout(
    modifier: Modifier = Modifier,
    uiState: TimerScreenUiState,
    timerDialog: MutableState<Boolean>,
    uiEvent: (TimerScreenEvent) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // The gradient's four stops sit evenly at 0, 1/3, 2/3 and 1. The background fades
                // in over the top third and is solid below. Drawing sits before the padding, so
                // the bottom padding area is filled too.
                drawRect(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            TimerDarkBackground,
                            TimerDarkBackground,
                            TimerDarkBackground
                        )
                    )
                )
            }
            .padding(bottom = quarterGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The button area shows only for RUNNING, PAUSED and FINISHED. Any other status slides the
        // whole area out while the logo stays.
        AnimatedVisibility(
            visible = uiState.status == TimerRunStatus.RUNNING ||
                    uiState.status == TimerRunStatus.PAUSED ||
                    uiState.status == TimerRunStatus.FINISHED,
            enter = slideInVertically { it * 2 },
            exit = slideOutVertically { it * 2 },
            modifier = Modifier,
        ) {
            // Keyed on status, so moving between the three shown states fades the buttons in place
            // instead of sliding them.
            Crossfade(targetState = uiState.status) {
                when (it) {
                    TimerRunStatus.FINISHED -> {
                        // Retry sends ResetTimer, the same event used to start over from a
                        // finished run.
                        GradientButtonFullWidthLayout(
                            title = "Retry",
                            onClick = { uiEvent(TimerScreenEvent.ResetTimer) }
                        )
                    }

                    TimerRunStatus.PAUSED -> {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(87.dp)
                                .padding(
                                    horizontal = generalPadding
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Each half takes equal weight. The end padding on this half alone
                            // forms the gap between the two buttons.
                            Box(
                                Modifier
                                    .weight(.5f)
                                    .fillMaxHeight()
                                    .padding(end = halfGeneralPadding),
                                Alignment.Center
                            ) {
                                GradientButtonFullWidthLayout(
                                    title = "Resume",
                                    icon = {
                                        Image(
                                            ImageVector.vectorResource(id = R.drawable.ic_play),
                                            contentDescription = null
                                        )
                                    },
                                    onClick = {
                                        uiEvent(TimerScreenEvent.ResumeTimer)
                                    }
                                )
                            }
                            Box(
                                Modifier
                                    .weight(.5f),
                                Alignment.Center
                            ) {
                                GradientButtonFullWidthLayout(
                                    title = "Quit",
                                    icon = {
                                        Image(
                                            ImageVector.vectorResource(id = R.drawable.ic_alert),
                                            contentDescription = null,
                                            colorFilter = ColorFilter.tint(
                                                Color(0xFFEF4444)
                                            )
                                        )
                                    },
                                    onClick = {
                                        timerDialog.value = true
                                    }
                                )
                            }
                        }
                    }

                    TimerRunStatus.RUNNING -> {
                        GradientButtonFullWidthLayout(
                            title = "Pause",
                            icon = { Image(ImageVector.vectorResource(id = R.drawable.ic_pause), "") },
                            onClick = { uiEvent(TimerScreenEvent.PauseTimer) }
                        )
                    }

                    else -> null
                }
            }
        }
        // The logo shows under the buttons for every status.
        Image(
            painterResource(R.drawable.smartkeedalogo_upper),
            null,
            Modifier
                .padding(vertical = quarterGeneralPadding)
                .height(26.dp)
        )
    }
}

@Composable
internal fun ViewFeedbackButton(state: MutableState<Boolean>) {
    Button(
        onClick = remember(state) { { state.value = true } },
        modifier = Modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding, 2.dp),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorYellow,
            contentColor = primaryTextColor,
            disabledBackgroundColor = Color(55, 65, 81, 150),
            disabledContentColor = secondaryTextColor.copy(alpha = 0.7f)),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "⚡ View Feedback & Reset")

            }
        }
    )
}
