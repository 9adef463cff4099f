/*
 * Runs a quiz countdown as an Android service that is both started and bound. onStartCommand
 * decodes the arguments from the intent extra, clears every counter and flow, goes foreground with
 * a notification and launches a coroutine loop. Once a second the loop adds the real elapsed
 * wall-clock time to the overall and per-question counters, publishes them through StateFlows,
 * calls the callback and refreshes the same notification until the total duration runs out. Bound
 * clients get the instance through TimerBind and drive it with the pause, resume, cancel, reset
 * and question methods. Whenever the question changes or the timer stops, the time spent on the
 * current question is saved in a map keyed by question index.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.util.toDecodedJsonClassAppLevel

class TimerService: Service() {
    /**
     * Returned from onBind; clients call getService on it to reach this instance directly, so
     * their calls into the public methods run on the caller's thread.
     */
    private val binder = TimerBind()
    /**
     * The ticking loop runs here on IO threads, so currentQuesElapsedTimeInternal is written both
     * by the loop and by caller threads; those writes lock on the service instance.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Stays null until onStartCommand decodes the extra; while null, startWithForegroundService
     * does nothing, and the methods that use args!! would throw.
     */
    private var args: TimerServiceArgs? = null

    private val _timerRunStatus = MutableStateFlow(TimerRunStatus.IDLE)
    val timerRunStatusState = _timerRunStatus.asStateFlow()
    /**
     * Question index to elapsed millis; recordCurrentQuestionTime replaces the whole map so
     * collectors see each change.
     */
    private val _timeSpentPerQuesState = MutableStateFlow<Map<Int, Long>>(mapOf())
    val timeSpentPerQuesState = _timeSpentPerQuesState.asStateFlow()
    private val _questionIndex = MutableStateFlow(0)
    val questionIndex = _questionIndex.asStateFlow()

    private val _overallTimeElapsedMillis = MutableStateFlow(0L)
    val overallTimeElapsedMillis = _overallTimeElapsedMillis.asStateFlow()

    /**
     * Not clamped, so it goes negative once a question runs past perQuestionTime.
     */
    private val _remainingQuestionTimeState = MutableStateFlow(0L)
    val remainingQuestionTimeState = _remainingQuestionTimeState.asStateFlow()

    private val _performanceFeedback = MutableStateFlow<PerformanceFeedback?>(null)
    val performanceFeedback = _performanceFeedback.asStateFlow()

    private var timerCallBack: TimerCallBack? = null
    private var timerJob: Job? = null

    /**
     * Wall-clock time of the previous tick; startOrResumeTimer sets it just before launching, so
     * time spent paused is never added.
     */
    private var lastStoredTime: Long = 0
    private var overallElapsedTimeInternal: Long = 0L
    private var currentQuesElapsedTimeInternal: Long = 0L



    interface TimerCallBack{
        fun onTimerTick(time: Long)
        fun onTimerPause()
        fun onTimerStarted()
        fun onTimerFinish()
    }

    inner class TimerBind: Binder(){
        fun getService(): TimerService = this@TimerService
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    fun setTimerCallBack(callBack: TimerCallBack){
        this.timerCallBack = callBack
    }

    /**
     * Every start command begins a fresh session: the args come from a JSON string under ARGS, and
     * all counters return to zero.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val argsJson = intent?.getStringExtra(ARGS)
        this.args = if (argsJson != null) {
            argsJson.toDecodedJsonClassAppLevel(TimerServiceArgs::class.java)
        } else {
            null
        }

        currentQuesElapsedTimeInternal = 0L
        overallElapsedTimeInternal = 0L
        _timeSpentPerQuesState.value = mapOf()
        _questionIndex.value = 0
        _timerRunStatus.value = TimerRunStatus.IDLE
        _overallTimeElapsedMillis.value = 0L
        _remainingQuestionTimeState.value = args?.perQuestionTime() ?: 0L

        startWithForegroundService()
        // With START_STICKY a recreated service can receive a null intent; args then become null
        // and no foreground notification or timer is started.
        return START_STICKY
    }

    override fun onDestroy() {
        Log.d("Timer_service", "on destroy called")
        timerJob?.cancel()
        timerCallBack = null
        mediaPlayer?.release()
        mediaPlayer = null
        removeNotification()
        stopSelf()
        super.onDestroy()
    }

    /**
     * On Q and above the dataSync type is passed to startForeground; older versions take only the
     * id and notification.
     */
    private fun startWithForegroundService() {
        if(args != null){
            createNotificationChannel()
            val notification = createNotification(
                content = "Starting...",
                title = "Time Left : ${formatTimeMillis(args!!.totalDuration)}",
                )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.startForeground(
                    NOTIFICATION_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                this.startForeground(NOTIFICATION_ID, notification)
            }

            startOrResumeTimer()
        }
    }

    private fun startOrResumeTimer() {
        _timerRunStatus.value = TimerRunStatus.RUNNING
        _performanceFeedback.value = null
        timerCallBack?.onTimerStarted()
        // Cancelling any earlier job before launching keeps two loops from adding deltas at the
        // same time after repeated resume calls.
        timerJob?.cancel()

        lastStoredTime = System.currentTimeMillis()

        timerJob = scope.launch {
            // The loop stops when the status leaves RUNNING or when the job is cancelled during
            // delay.
            while (timerRunStatusState.value == TimerRunStatus.RUNNING) {
                // Time passed in millis
                val currentTimeMillis = System.currentTimeMillis()
                // Using the measured gap instead of a fixed 1000 absorbs drift: a tick that wakes
                // after 1003 ms adds 1003.
                val deltaMillis = currentTimeMillis - lastStoredTime
                lastStoredTime = currentTimeMillis

                // Total time elapsed increment
                overallElapsedTimeInternal += deltaMillis

                // Current Question time elapsed
                synchronized(this@TimerService) { currentQuesElapsedTimeInternal += deltaMillis }

                // Left time for test
                val remainingTestTime = args!!.totalDuration - overallElapsedTimeInternal

                // Left time for current question
                val remainingQuestionTime = args!!.perQuestionTime() - currentQuesElapsedTimeInternal

                // check test time not over
                if(remainingTestTime >= 0){
                    // Reached only while test time remains, e.g. 600000 total minus 61000 elapsed
                    // leaves 539000; the question line uses abs, so an overrun of -5000 shows as
                    // 5000.
                    val timeElapsed = "Time Left : ${formatTimeMillis(remainingTestTime)}"
                    // notification question time
                    val quesTime = "Question Time: ${formatTimeMillis(abs(remainingQuestionTime))}" // remaining time for question


                    // createNotification also reads overallElapsedTimeInternal to set the progress
                    // bar.
                    val notification = createNotification(content = quesTime, title = timeElapsed)

                    _overallTimeElapsedMillis.value = overallElapsedTimeInternal
                    _remainingQuestionTimeState.value = remainingQuestionTime

                    timerCallBack?.onTimerTick(overallElapsedTimeInternal)

                    // Reusing NOTIFICATION_ID replaces the foreground notification in place
                    // instead of adding new ones.
                    notificationManager.notify(NOTIFICATION_ID, notification)

                    delay(1000)
                }else{
                    // Entered once elapsed passes the total, e.g. 600400 against 600000; the
                    // published overall time is clamped to totalDuration.
                    playTimerFinishedSound()
                    val notification = createNotification(content = "Your time is up.", title = "Timer Finished!")
                    notificationManager.notify(NOTIFICATION_ID, notification)
                    _remainingQuestionTimeState.value = 0L
                    args?.let { _overallTimeElapsedMillis.value = it.totalDuration }
                    // FINISHED would also end the while condition, but break exits right away
                    // after the callback.
                    _timerRunStatus.value = TimerRunStatus.FINISHED
                    timerCallBack?.onTimerFinish()
                    break
                }
            }
        }
    }

    fun resumeTimer() {
        startOrResumeTimer()
    }

    /**
     * Recording first keeps the map's entry up to the moment of pausing; setting PAUSED before
     * cancelling also makes the loop condition false.
     */
    fun pauseTimer() {
        recordCurrentQuestionTime()
        _timerRunStatus.value = TimerRunStatus.PAUSED
        timerJob?.cancel()
        timerCallBack?.onTimerPause()
    }

    /**
     * stopSelf only ends the started state; a bound service is destroyed after its clients unbind,
     * and onDestroy then repeats the cleanup.
     */
    fun cancelTimer() {
        recordCurrentQuestionTime()
        _timerRunStatus.value = TimerRunStatus.IDLE
        this.stopSelf()
        timerJob?.cancel()
        removeNotification()
    }

    /**
     * Counters and flows return to zero, but the loop is not relaunched and the notification
     * stays; resumeTimer starts counting again.
     */
    fun resetTimer() {
        timerJob?.cancel()
        _timerRunStatus.value = TimerRunStatus.IDLE
        _timeSpentPerQuesState.value = mapOf()
        _questionIndex.value = 0
        _overallTimeElapsedMillis.value = 0L
        _remainingQuestionTimeState.value = args?.perQuestionTime() ?: 0L
        // Reset internal trackers
        currentQuesElapsedTimeInternal = 0L
        overallElapsedTimeInternal = 0L
        // Overwritten by startOrResumeTimer before it is read again.
        lastStoredTime = 0L

        // Inform the UI that the timer has been reset
        timerCallBack?.onTimerTick(0L)
        Log.d("Timer_service", "Timer has been reset.")
    }

    /**
     * Releasing any earlier player first means repeated finish events hold at most one
     * MediaPlayer; if MediaPlayer.create returns null, the let block is skipped.
     */
    private fun playTimerFinishedSound() {
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }

        mediaPlayer = MediaPlayer.create(this, smk.smartkeeda.R.raw.timer_terminer)
        try {
            mediaPlayer?.let { player ->
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()
                )

                player.setOnCompletionListener {
                    Log.d("Timer_service", "Timer finished sound completed.")
                }

                // Returning true marks the error handled, so the completion listener is not called
                // afterwards.
                player.setOnErrorListener { _, what, extra ->
                    Log.e("Timer_service", "MediaPlayer error: what $what, extra $extra")
                    mediaPlayer?.release()
                    mediaPlayer = null
                    true // Error handled
                }

                player.start()
                Log.d("Timer_service", "Playing timer finished sound.")
            }
        } catch (e: Exception) {
            Log.e("Timer_service", "Error playing sound", e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Saves the running counter under the current index, overwriting any earlier value for that
     * question.
     */
    private fun recordCurrentQuestionTime() {
        _timeSpentPerQuesState.value = timeSpentPerQuesState.value.toMutableMap().apply {
            put(questionIndex.value, currentQuesElapsedTimeInternal)
        }
    }

    /**
     * With numberOfQues 10 the last index is 9, so a call at index 9 finishes; with null args the
     * last index is -1 and every call finishes. The job is not cancelled there, but the FINISHED
     * status ends the loop after its current delay.
     */
    fun nextQuestion() {
        recordCurrentQuestionTime()
        val lastQuestionIdx = (args?.numberOfQues ?: 0) -1
        if (questionIndex.value < lastQuestionIdx) {
            _questionIndex.value = questionIndex.value + 1
            loadQuestion(questionIndex.value)
        } else {
            // No more questions
            _timerRunStatus.value = TimerRunStatus.FINISHED
            timerCallBack?.onTimerFinish()
            playTimerFinishedSound()
            val notification = createNotification(content = "You attempted all questions", title = "Timer Finished!")
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Restores a question's saved time so revisiting it continues its count: with 45000 stored and
     * a perQuestionTime of 60000, the remaining time is 15000. Indexes out of range are ignored,
     * and questionIndex itself is left unchanged.
     */
    fun loadQuestion(index: Int) {
        if (index >= 0 && index < args!!.numberOfQues) {
            synchronized(this) { currentQuesElapsedTimeInternal = timeSpentPerQuesState.value[index] ?: 0L }
            _remainingQuestionTimeState.value = args!!.perQuestionTime() - currentQuesElapsedTimeInternal
        }
    }

    /**
     * Every call mutates the one shared builder, so each setting here must be set again on every
     * call to avoid carrying over from the previous notification.
     */
    fun createNotification(
        content: String,
        title: String,
    ): Notification {

        val pendingIntent = getPendingActivity()

        notificationBuilder.apply {
            setSmallIcon(smk.smartkeeda.R.drawable.img_app_logo)
            setContentTitle(title)
            setContentText(content)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setOnlyAlertOnce(false)
            setOngoing(true)

            // The exact title text selects the finished style: no progress bar and a dismissible
            // notification.
            if (title == "Timer Finished!") {
                setProgress(0, 0, false)
                setOngoing(false)
            } else {
                // Assuming args is initialized before notification is created
                setProgress(100, ((overallElapsedTimeInternal / args!!.totalDuration.toDouble()) * 100).toInt().coerceIn(0, 100), false)
                setOngoing(true)
            }
        }

        return notificationBuilder.build()
    }

    private fun getPendingActivity(): PendingIntent? {
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front instead of
        // stacking a new one; the data URI travels with the intent.
        val intent = Intent(this, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            data = Uri.parse("https://quizapp.example/offline_timer")
        }

        // FLAG_UPDATE_CURRENT: If the PendingIntent already exists, keep it but replace its extras.
        // FLAG_IMMUTABLE: The PendingIntent itself cannot be modified by other applications.
        val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        return PendingIntent.getActivity(this, 0, intent, pendingIntentFlags)
    }

    /**
     * Lazy, so the system service is looked up only when first used, after the service's context
     * is attached.
     */
    val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * A single builder is shared by the start, tick and finish notifications.
     */
    val notificationBuilder by lazy {
        NotificationCompat.Builder(this, CHANNEL_ID)
    }

    /**
     * On O and above notifications need a channel; IMPORTANCE_LOW posts them without sound, so the
     * per-second updates stay quiet.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * stopForeground with removal detaches the service from the foreground, and cancel then clears
     * the same id from the notification shade.
     */
    private fun removeNotification() {
        Log.d("Timer_service", "Attempting to remove notification with ID: $NOTIFICATION_ID")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.stopForeground(STOP_FOREGROUND_REMOVE) // Detach and remove notification
             Log.d("Timer_service", "Called stopForeground(STOP_FOREGROUND_REMOVE)")
        } else {
            this.stopForeground(true)
            Log.d("Timer_service", "Called stopForeground(true)")
        }

        // Explicitly cancel the notification by its ID.
        notificationManager.cancel(NOTIFICATION_ID)
         Log.d("Timer_service", "Removed NOtification")
    }

    companion object{
        const val TAG = "Timer_service"
        const val CHANNEL_NAME = "Timer Notification"
        const val CHANNEL_ID = "TimerNotificationChannel"
        /**
         * Shared by startForeground and every later notify and cancel call, so all of them address
         * the same notification.
         */
        const val NOTIFICATION_ID = 12345

        const val ACTION_START = "smk.smartkeeda.action.START_TIMER_SERVICE"
        const val ACTION_STOP = "smk.smartkeeda.action.STOP_TIMER_SERVICE"
        /**
         * Extra key under which onStartCommand expects the JSON-encoded TimerServiceArgs.
         */
        const val ARGS = "timer_args"
    }
}
