package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

private val TextColorPrimary = Color.White

// Timer screen's main content: a column with the question counter, the circular timer,
// the totals and the bottom controls.
@Composable
fun TimerLayoutContent(
    modifier: Modifier = Modifier,
    state: TimerScreenUiState,
    dialogVisible: MutableState<Boolean>,
    onEvent: (TimerScreenEvent) -> Unit
) {

    // The gap between children is the sum of the two theme paddings.
    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy((generalPadding + halfGeneralPadding).dp)
    ) {

        // currentQuestionIndex is zero-based, so one is added for display; index 0 with 10
        // questions shows "# Question 1 of 10".
        Text(
            text = "# Question ${state.currentQuestionIndex + 1} of ${state.totalQuestions}",
            color = TextColorPrimary,
            style = MaterialTheme.typography.h1
        )

        // remember keeps one formatter lambda across recompositions, so the timer receives the
        // same instance each time.
        CircularQuestionTimer(
            remainingMillis = state.questionRemainingMillis,
            progress = state.questionProgress,
            isOverTime = state.isQuestionOverTime,
            formatter = remember { { millis: Long -> formatTimeMillis(millis) } }
        )

        TotalTimerLayout(state)

        // The caller owns dialogVisible; this layout only forwards it.
        TimerLayoutBottomContent(
            state = state,
            dialogVisible = dialogVisible,
            onEvent = onEvent
        )
    }

}
