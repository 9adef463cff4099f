/*
 * Runs a multi-question test timer for a screen by passing screen events to a bound TimerService
 * and copying that service's state flows into one UI state. setupTimer stores the question count
 * and per-question duration, with the total being their product. Starting reads those values, then
 * starts and binds the service. When the connection delivers the binder, attachService merges five
 * service flows into _uiState. Pause, resume, next-question and stop reach the service only while
 * one is attached, and are skipped otherwise. onCleared cancels the timer and unbinds if a bind
 * was issued.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.BaseViewModel

class SmartTimerViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) : BaseViewModel() {

    /**
     * Set only between onServiceConnected and onServiceDisconnected; every control call goes
     * through ?. and so does nothing while this is null.
     */
    private var service: TimerService? = null
    /**
     * Collector of the merged service flows; it is cancelled before a new one starts so two
     * collectors never write into _uiState at once.
     */
    private var serviceObservationJob: Job? = null

    // Whether serviceConnection has been bound and must be unbound on clear
    private var isServiceBound = false

    private val _uiState = MutableStateFlow(value = TimerScreenUiState())
    val uiState = _uiState.asStateFlow()

    fun onEvent(event: TimerScreenEvent) {
        when (event) {
            TimerScreenEvent.StartOrPause -> startOrResume()
            TimerScreenEvent.Stop -> stopTimer()
            TimerScreenEvent.Reset -> resetTimer()
            TimerScreenEvent.NextQuestion -> nextQuestion()
            is TimerScreenEvent.SetupTest -> setupTimer(
                totalQuestions = event.totalQuestions,
                durationPerQuestionMillis = event.durationPerQuestionMillis
            )
            // Setting the timer, feedback and navigating up are handled by the screen.
            else -> Unit
        }
    }

    // To be used when user sets the test
    fun setupTimer(
        totalQuestions: Int = 10,
        durationPerQuestionMillis: Long = 2.minutes.inWholeMilliseconds,
        onSetupComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            stopTimer()
        }

        // With the defaults, 10 questions × 120000 ms gives totalTestDurationMillis 1200000 (20
        // minutes), and the current question starts with its full 120000 ms remaining.
        _uiState.update { state ->
            state.copy(
                status = TimerRunStatus.IDLE,
                currentQuestionIndex = 0,
                totalQuestions = totalQuestions,
                questionDurationMillis = durationPerQuestionMillis,
                questionRemainingMillis = durationPerQuestionMillis,
                totalTestDurationMillis = durationPerQuestionMillis * totalQuestions,
                overallTimeElapsedMillis = 0,
                timeSpentPerQuestionSoFar = emptyMap()
            )
        }
        // Runs synchronously, after the state update above has been applied.
        onSetupComplete?.invoke()
    }

    private fun startOrResume() {
        // One button covers all states: IDLE and FINISHED both start from scratch, RUNNING pauses
        // and PAUSED resumes.
        when (uiState.value.status) {
            TimerRunStatus.IDLE -> startTimer()
            TimerRunStatus.RUNNING -> pauseTimer()
            TimerRunStatus.PAUSED -> resumeTimer()
            TimerRunStatus.FINISHED -> startTimer()
        }
    }

    private fun attachService(service: TimerService) {
        this.service = service

        serviceObservationJob?.cancel()
        serviceObservationJob = viewModelScope.launch {
            // combine emits only once all five flows have a value, then on every change. Each
            // result copies the current _uiState, so setup fields the service does not supply,
            // such as totalQuestions and durations, are kept. distinctUntilChanged then drops
            // results equal to the last one.
            combine(
                flow = service.timerRunStatusState,
                flow2 = service.questionIndex,
                flow3 = service.overallTimeElapsedMillis,
                flow4 = service.remainingQuestionTimeState,
                flow5 = service.timeSpentPerQuesState
            ) { timerStatus: TimerRunStatus,
                questionIndex: Int,
                elapsedTestTime: Long,
                remainingQuestionTime: Long,
                imeSpentPerQuestionMillis: Map<Int, Long> ->

                _uiState.value.copy(
                    status = timerStatus,
                    currentQuestionIndex = questionIndex,
                    questionRemainingMillis = remainingQuestionTime,
                    overallTimeElapsedMillis = elapsedTestTime,
                    timeSpentPerQuestionSoFar = imeSpentPerQuestionMillis
                )

            }.distinctUntilChanged().collect { newState ->
                _uiState.update { newState }
            }
        }
    }

    private fun deattachService() {
        service = null

        // After cancelling, _uiState keeps the last values the service reported.
        serviceObservationJob?.cancel()
        serviceObservationJob = null
    }

    private fun startTimer() {
        // Progress is cleared locally first, so the screen shows a fresh start before the service
        // reports anything.
        _uiState.update { timerUiState ->
            timerUiState.copy(
                currentQuestionIndex = 0,
                questionRemainingMillis = uiState.value.questionDurationMillis,
                overallTimeElapsedMillis = 0L,
                timeSpentPerQuestionSoFar = emptyMap()
            )
        }

        // A timer in an already attached service is cancelled before the new start request.
        service?.cancelTimer()

        // The totals come from setupTimer, e.g. 1200000 ms over 10 questions with the defaults.
        applicationContext.startTimer(
            args = TimerServiceArgs(
                totalDuration = uiState.value.totalTestDurationMillis,
                numberOfQues = uiState.value.totalQuestions,
            ),
            serviceConnection = serviceConnection
        )
        // Tells onCleared that an unbind is needed.
        isServiceBound = true
    }

    private fun resumeTimer() {
        service?.resumeTimer()
    }

    private fun pauseTimer() {
        service?.pauseTimer()
    }

    private fun stopTimer() {
        service?.cancelTimer()
    }

    private fun nextQuestion() {
        service?.nextQuestion()
    }

    private fun resetTimer() {
        service?.resetTimer()
        // Re-seeds the UI state with the current question count and duration and sets status to
        // IDLE, so the next StartOrPause starts afresh.
        setupTimer(
            totalQuestions = uiState.value.totalQuestions,
            durationPerQuestionMillis = uiState.value.questionDurationMillis,
        )
    }

    /**
     * Kept as one instance because unbindService must receive the same connection object that was
     * bound.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
            // The binder is cast to TimerService.TimerBind to reach the service; a binder of
            // another type would throw.
            attachService((iBinder as TimerService.TimerBind).getService())
        }

        override fun onServiceDisconnected(p0: ComponentName?) {
            // Only clears the local reference; the bind stays registered, so isServiceBound is
            // left set for onCleared.
            deattachService()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels while the service reference is still set, before unbinding.
        stopTimer()
        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the flag.
        if (isServiceBound) {
            applicationContext.unbindService(serviceConnection)
            isServiceBound = false
        }
        Log.e("okhttpTag", "on Cleared")

    }
}
