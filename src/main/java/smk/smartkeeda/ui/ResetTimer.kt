package smk.smartkeeda.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Replaces the event timer's countdown timer with a new one for the given duration and interval.
 */
internal suspend fun resetTimer(
  eventTimer: BaseViewModel.EventTimer,
  duration: Long,
  interval: Long,
  remaining: MutableStateFlow<Long>,
  timePassed: MutableStateFlow<Long>,
  onTick: (Long) -> Unit,
  isTimeUp: MutableState<Boolean>,
  onFinish: () -> Unit
) {
  eventTimer.resetTimerFlow(duration, interval, timePassed, remaining, isTimeUp, onTick, onFinish)
}
