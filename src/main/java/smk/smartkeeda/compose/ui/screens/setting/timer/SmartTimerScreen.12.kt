package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * White text depends on the black background set on the outer Box.
 */
private val TextColorPrimary: Color = Color.White

/* -------------------------------------------------------------------------- */
/* MAIN CONTENT                                                               */


/* ---------------- LANDSCAPE ---------------- */

// Landscape layout: question header and circular timer on the left,
// per-question time list and bottom actions on the right.
@Composable
private fun MainUiLandscape(
    state: TimerScreenUiState,
    onEvent: (TimerScreenEvent) -> Unit,
    showDialog: MutableState<Boolean>,
    timerDialog: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Black
            )
    ) {
        // Both columns use weight 1f, so each side gets half the screen width.
        Row(modifier = Modifier.fillMaxSize()) {
            // LEFT SIDE: Timer Section
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(halfGeneralPadding), // Padding applied to the column
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally // Center the small timer
            ) {
                // currentQuestionIndex is zero-based, so 1 is added for display: index 0 with 10
                // questions shows "# Question 1 of 10".
                val questionText = "# Question ${state.currentQuestionIndex + 1} of ${state.totalQuestions}"
                Text(
                    text = questionText,
                    style = MaterialTheme.typography.h2,
                    color = TextColorPrimary
                )

                Spacer(Modifier.height(halfGeneralPadding))
                CircularQuestionTimer(
                    remainingMillis = state.questionRemainingMillis,
                    progress = state.questionProgress,
                    isOverTime = state.isQuestionOverTime,
                    formatTime = { millis -> millis.formatTimeMillis() },
                    size = 180,
                )

                Spacer(Modifier.height(halfGeneralPadding))

                TimerControlsCompact(
                    state = state,
                    showDialog = showDialog,
                    onEvent = onEvent
                )
            }

            // RIGHT SIDE: List + Button
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // weight(1f) gives the list only the height left after BottomActionLandscape, so
                // the actions stay on screen below it.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(
                        start = halfGeneralPadding,
                        end = halfGeneralPadding,
                        top = halfGeneralPadding,
                        bottom = 80.dp
                    )
                ) {
                    // Add the header to the top of the list
                    item { QuestionHeader(state) }

                    // The divider and subheader only appear when at least one question has a
                    // recorded time. With an empty map, the list holds just the header.
                    if (state.timeSpentPerQuestionSoFar.isNotEmpty()) {
                        item { SmartTimerDivider() }
                        item { SmartTimerSubheader() }
                        // Each entry becomes its own lazy item, shown in the map's iteration
                        // order, with the key as the question number.
                        for (entry in state.timeSpentPerQuestionSoFar.entries) {
                            item {
                                QuestionTimeItem(
                                    questionNumber = entry.key,
                                    timeMillis = entry.value,
                                    totalTime = state.TotalTime
                                )
                            }
                        }
                    }
                }

                // This is declared after the weighted list, so it keeps its natural height at the
                // bottom of the right column.
                BottomActionLandscape(
                    state = state,
                    timerDialog = timerDialog,
                    onEvent = onEvent
                )
            }
        }
    }
}
