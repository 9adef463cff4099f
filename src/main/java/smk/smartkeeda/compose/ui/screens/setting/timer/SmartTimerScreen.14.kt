package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.extraSmallIconSize
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.smallIconSize

/**
 * Bottom panel for landscape. It shows timer controls while the timer runs or is paused, and a
 * submit button once it has finished.
 */
@Composable
private fun BottomActionLandscape(
    uiState: TimerScreenUiState,
    timerDialog: MutableState<Boolean>,
    uiEvent: (TimerScreenEvent) -> Unit,
) {

    Column(

        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // The three colours sit at 0, 0.5 and 1 of the height, so the top half fades from
                // transparent to black and the bottom half is solid black. This keeps the controls
                // readable over whatever is behind.
                drawRect(

                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black,
                            Color.Black
                        )
                    )

                )
            }.padding(
                horizontal = halfGeneralPadding,
                vertical = quarterGeneralPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // For any other status the panel slides out downward by its own full height, and slides
        // back in from there.
        AnimatedVisibility(

            visible = uiState.status == TimerRunStatus.RUNNING ||
                    uiState.status == TimerRunStatus.PAUSED || uiState.status == TimerRunStatus.FINISHED,

            enter = slideInVertically(
                initialOffsetY = { it }
            ),

            exit = slideOutVertically(
                targetOffsetY = { it }
            )

        ) {

            Crossfade(
                targetState = uiState.status
            ){
                // Read inside the Crossfade content so the button labels can be resolved with
                // getString.
                val context = LocalContext.current

                // While the panel slides out, Crossfade has already moved to the new status. That
                // status lands in the empty else branch, so nothing is drawn during the exit.
                when(it){
                    TimerRunStatus.RUNNING,
                    TimerRunStatus.PAUSED ->{

                        Column(

                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally

                        ){


                            // CONTROLS

                            Row(

                                modifier = Modifier.fillMaxWidth(),

                                horizontalArrangement = Arrangement.SpaceAround,

                                verticalAlignment = Alignment.CenterVertically

                            ) {

                                // PAUSE / RESUME

                                SmartButton(

                                    text =
                                        if (uiState.isPaused)
                                            context.getString(R.string.resume)
                                        else
                                            context.getString(R.string.pause),
                                    modifier = Modifier,
                                    icon = if (uiState.isPaused)
                                        R.drawable.play
                                    else R.drawable.pause,
                                    enabled = true,
                                    isLoading = uiState.isLoading,
                                    shapeCornerRadius = extraSmallIconSize
                                ){

                                    // Pause stays enabled while loading and only shows the loading
                                    // state, whereas End is disabled then.
                                    uiEvent.invoke(TimerScreenEvent.TogglePause)

                                }



                                // END TEST

                                SmartButton(

                                    text = context.getString(R.string.end),
                                    icon = R.drawable.ic_trash,
                                    enabled = !uiState.isLoading,
                                    isLoading = uiState.isLoading,
                                    shapeCornerRadius = extraSmallIconSize
                                ){

                                    // In settings, End only sets the dialog flag and leaves the
                                    // rest to whoever observes timerDialog. In an exam, it goes
                                    // straight to autoSubmit.
                                    when(uiState.uiDestination){

                                        Destination.SETTING  -> {

                                            timerDialog.value = true

                                        }

                                        Destination.EXAM -> {

                                            autoSubmit(
                                                uiState = uiState,
                                                uiEvent = uiEvent
                                            )

                                        }
                                    }



                                }

                            }

                            Spacer(modifier = Modifier.height(smallIconSize))

                            // Question navigation appears only in the running and paused branch,
                            // never once finished.
                            QuestionNavigationCompact(
                                uiState = uiState,
                                onEvent = uiEvent
                            )


                        }

                    }
                    TimerRunStatus.FINISHED ->{

                        SubmitTestButton(
                            destination = uiState.uiDestination,
                            isLoading = uiState.isLoading,
                            uiEvent = uiEvent
                        )

                    }
                    else -> {
                        // do nothing
                    }
                }

            }



        }

    }

}

@Composable
private fun QuestionNavigationCompact(
    uiState: TimerScreenUiState,
    onEvent: (TimerScreenEvent) -> Unit,
) {

    // When the question is not over time, both ends of the animation are the same colour, so the
    // button stays steady. When it is over time, one cycle to red and back takes 2000 ms, 1000 ms
    // each way with linear easing.
    val infiniteTransition = rememberInfiniteTransition()

    // pulses towards the theme red while the current question is over its time
    val animatedColor by infiniteTransition.animateColor(
        initialValue = Color(31, 41, 55, 255),
        targetValue = if (uiState.isQuestionOverTime) colorThemeRed else Color(31, 41, 55, 255),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The button is disabled once currentQuestionIndex reaches totalQuestions or the timer has
    // finished. On the last question, solid theme red replaces the pulsing colour.
    Button(
        onClick = { onEvent(TimerScreenEvent.NextQuestion) },
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        enabled = uiState.currentQuestionIndex < uiState.totalQuestions &&
                uiState.status != TimerRunStatus.FINISHED,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (uiState.isLastQuestion) colorThemeRed else animatedColor,
            contentColor = primaryTextColor,
            disabledBackgroundColor = Color(55, 65, 81, 150),
            disabledContentColor = secondaryTextColor.copy(alpha = 0.7f)
        ),
        shape = MaterialTheme.shapes.medium
    ) {

        // The "Finish" label goes with the red background, and both depend only on isLastQuestion.
        Text(
            text = if (uiState.isLastQuestion) "Finish" else "Next Question",
            style = MaterialTheme.typography.button
        )

    }

}
