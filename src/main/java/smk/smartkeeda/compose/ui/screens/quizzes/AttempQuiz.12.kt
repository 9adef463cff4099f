package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.viewmodel.BaseViewModel
import smk.smartkeeda.compose.viewmodel.QuizViewModel

@Composable
private fun Timmer(scope: RowScope, state: MutableState<Long>) {
    Row(
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .weight(1f)
        }.wrapContentSize(
            align = Alignment.Center
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Text(
            text = Time.parseTimeFromSeconds(state.value, true),
            modifier = Modifier
                .padding(start = 5.dp),
            style = MaterialTheme.typography.h6.copy(
                fontSize = 14.sp
            ),
            color = MaterialTheme.colors.onBackground
        )
    }
}


private fun startTimer(timer: BaseViewModel.EventTimer, viewModel: QuizViewModel) {
    val screenState = viewModel.attempQuizScreenUiState

    // The product is in milliseconds even though the parameter is named in seconds, so a total of
    // 90 seconds is passed as 90000.
    val totalTimeInSeconds = Time.parseTimeToSeconds(screenState.totalTime.value)
    timer.resetTimer(
        totalTimeInSeconds = totalTimeInSeconds * 1000,
        currentTimeValue = screenState.milliSecondsLeft,
        // each tick adds to the time spent on the question being shown
        onTick = {
            screenState.currentQuestion.value.apply {
                timeSpentInSeconds += 1
            }
        },
        onDestroy = {
            screenState.timeUpDialog.value = true
        }
    )
    // Started only after resetTimer has set the new duration and callbacks.
    timer.startTimer()
}

internal fun stopTimer(timer: BaseViewModel.EventTimer, viewModel: QuizViewModel) {
    val screenState = viewModel.attempQuizScreenUiState
    // Writing the remaining time back into totalTime lets the next startTimer resume from it
    // rather than from the full duration.
    screenState.totalTime.value =
        Time.parseTimeFromSeconds(screenState.milliSecondsLeft.value, false)
    timer.stopTimer()
}
