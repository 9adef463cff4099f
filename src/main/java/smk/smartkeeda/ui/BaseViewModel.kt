/*
 * Runs repository calls for screen view models on viewModelScope with the IO dispatcher and routes
 * their Resource results to callbacks. Each call, newCall and MultipleApiCall variant goes through
 * launch and invokes onStart first. It then unwraps Success values into onSuccess, and on most
 * failure paths passes each Failure through overrideError before handing it to the open onError
 * hook and the caller's onFailure. The flow-based variants react to every combined emission, while
 * the newCall variants act once on suspend results. Two inner timer helpers cover CountDownTimer
 * countdowns and lap timing on the elapsed-realtime clock.
 */
package smk.smartkeeda.ui

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.util.Error

/**
 * Subclasses override onError, onLoading and onUnauthorized to react to results, and the callbacks
 * passed to the helpers run on an IO thread rather than the main thread.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Any Exception thrown by block is caught here, so a crash in a request or callback never
     * escapes viewModelScope; the coroutine just ends early.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(
        context = Dispatchers.IO,
        block = {
            try {
                block()
            } catch (e: Exception) {
                val failure = Resource.Failure(
                    message = "Unknown Error",
                    error = Error.UNKNOWN
                )
                onError()
                // The caught exception skips overrideError and the caller's onFailure and only
                // reaches onError(failure), carrying the fixed UNKNOWN failure instead of the
                // exception's own message.
                onError(failure)
            }
        }
    )

    /**
     * Unlike launch, nothing is caught here; a thrown exception is rethrown from await, so the
     * awaiting code decides how it is handled.
     */
    fun <T> async(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> = viewModelScope.async(
        context = Dispatchers.IO,
        block = block
    )

    fun onError() {}
    /**
     * On most paths this open hook receives a failure that has already gone through overrideError.
     */
    open fun onError(error: Resource.Failure) {}
    open fun onLoading() {}
    /**
     * Called only from overrideError, and only when the error is UNAUTHORIZED and the message did
     * not match the connection text.
     */
    open fun onUnauthorized() {}

    fun overrideError(resource: Resource.Failure): Resource.Failure {
        // The check is case-insensitive, so a message such as "Failed to connect to host" becomes
        // the TIMEOUT failure with the friendlier text.
        return if (resource.message.contains("failed to connect to", ignoreCase = true)) {
            resource.copy(
                message = "We couldn't connect to Smartkeeda. Please check your internet connection.",
                error = Error.TIMEOUT,
            )
        } else {
            // This check sits in the else branch, so a connection failure that also carries
            // UNAUTHORIZED is rewritten to TIMEOUT and does not trigger onUnauthorized.
            if (resource.error == Error.UNAUTHORIZED) {
                onUnauthorized()
            }
            resource
        }
    }

    /**
     * The flow is collected to completion, so every emitted Resource is handled and onSuccess or
     * onFailure can fire several times for one call.
     */
    fun <T> call(
        method: suspend () -> Flow<Resource<T>>,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null
    ) {
        launch(
            block = {
                onStart?.invoke()
                method().collect { result: Resource<T> ->
                    when (result) {
                        is Resource.Success -> onSuccess?.invoke(result.value)
                        is Resource.Failure -> {
                            // onError runs before the caller's onFailure, and both get the
                            // rewritten failure.
                            overrideError(result).let {
                                onError(it)
                                onFailure?.invoke(it)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * combine emits nothing until both flows have emitted at least once, then re-pairs the latest
     * values whenever either emits. A failure from method1 takes precedence, so when both fail
     * only the first failure is reported for that emission.
     */
    fun <T, V> call(
        method1: suspend () -> Flow<Resource<T>>,
        method2: suspend () -> Flow<Resource<V>>,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (T, V) -> Unit)? = null
    ) {
        launch(
            block = {
                onStart?.invoke()
                combine(method1(), method2()) { result1, result2 ->
                    result1 to result2
                }.collect { (result1, result2) ->
                    when (result1) {
                        is Resource.Failure -> {
                            overrideError(result1).let {
                                onError(it)
                                onFailure?.invoke(it)
                            }
                        }

                        is Resource.Success -> {
                            when (result2) {
                                is Resource.Failure -> {
                                    overrideError(result2).let {
                                        onError(it)
                                        onFailure?.invoke(it)
                                    }
                                }

                                is Resource.Success -> onSuccess?.invoke(
                                    result1.value,
                                    result2.value
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Results are checked in order one, two, three, and the first Failure found is the only one
     * reported; onSuccess needs all three to be Success in the same combined emission.
     */
    fun <T, V, S> call(
        method1: suspend () -> Flow<Resource<T>>,
        method2: suspend () -> Flow<Resource<V>>,
        method3: suspend () -> Flow<Resource<S>>,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (T, V, S) -> Unit)? = null
    ) {
        launch(
            block = {
                onStart?.invoke()
                combine(method1(), method2(), method3()) { result1, result2, result3 ->
                    Triple(result1, result2, result3)
                }.collect { (result1, result2, result3) ->
                    when (result1) {
                        is Resource.Failure -> {
                            overrideError(result1).let {
                                onError(it)
                                onFailure?.invoke(it)
                            }
                        }

                        is Resource.Success -> {
                            when (result2) {
                                is Resource.Failure -> {
                                    overrideError(result2).let {
                                        onError(it)
                                        onFailure?.invoke(it)
                                    }
                                }

                                is Resource.Success -> {
                                    when (result3) {
                                        is Resource.Failure -> {
                                            overrideError(result3).let {
                                                onError(it)
                                                onFailure?.invoke(it)
                                            }
                                        }

                                        is Resource.Success -> onSuccess?.invoke(
                                            result1.value,
                                            result2.value,
                                            result3.value
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The combined values are packed into Quadruple because the combine lambda must return one
     * value and Triple only holds three.
     */
    fun <T, V, S, R> call(
        method1: suspend () -> Flow<Resource<T>>,
        method2: suspend () -> Flow<Resource<V>>,
        method3: suspend () -> Flow<Resource<S>>,
        method4: suspend () -> Flow<Resource<R>>,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (T, V, S, R) -> Unit)? = null
    ) {
        launch(
            block = {
                onStart?.invoke()
                combine(method1(), method2(), method3(), method4()) { result1, result2, result3, result4 ->
                    Quadruple(result1, result2, result3, result4)
                }.collect { (result1, result2, result3, result4) ->
                    when (result1) {
                        is Resource.Failure -> {
                            overrideError(result1).let {
                                onError(it)
                                onFailure?.invoke(it)
                            }
                        }

                        is Resource.Success -> {
                            when (result2) {
                                is Resource.Failure -> {
                                    overrideError(result2).let {
                                        onError(it)
                                        onFailure?.invoke(it)
                                    }
                                }

                                is Resource.Success -> {
                                    when (result3) {
                                        is Resource.Failure -> {
                                            overrideError(result3).let {
                                                onError(it)
                                                onFailure?.invoke(it)
                                            }
                                        }

                                        is Resource.Success -> {
                                            when (result4) {
                                                is Resource.Failure -> {
                                                    overrideError(result4).let {
                                                        onError(it)
                                                        onFailure?.invoke(it)
                                                    }
                                                }

                                                is Resource.Success -> onSuccess?.invoke(
                                                    result1.value,
                                                    result2.value,
                                                    result3.value,
                                                    result4.value
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Takes any number of flows at run time, and onSuccess receives their values in list order as
     * Any?, so callers must cast each entry themselves.
     */
    fun MultipleApiCall(
        methods: suspend () -> List<Flow<Resource<*>>>,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (List<Any?>) -> Unit)? = null
    ) {
        launch(
            block = {
                onStart?.invoke()
                combine(methods()) { resultArray ->
                    resultArray.toList()
                }.collect { resources ->
                    when {
                        // Success needs every entry to be Success.
                        resources.any { it is Resource.Failure } -> {
                            // With no onFailure supplied, a failed emission is dropped entirely
                            // and onError is not called either.
                            if (onFailure != null) {
                                val failures = resources.filterIsInstance<Resource.Failure>()
                                // Reports only the failure with the longest message; with messages
                                // "Timeout" (7) and "Server returned 500" (19) the second wins.
                                // The !! holds because this branch runs only when at least one
                                // Failure exists. onFailure runs before onError here.
                                val largestFailure = overrideError(failures.maxByOrNull { it.message.length }!!)
                                onFailure(largestFailure)
                                onError(largestFailure)
                            } else Unit
                        }

                        else -> onSuccess?.invoke(resources.map { (it as Resource.Success).value })
                    }
                }
            }
        )
    }

    /**
     * One-shot version for suspend calls that return a single Resource rather than a flow, so each
     * callback fires at most once.
     */
    fun <T> newCall(
        method: suspend () -> Resource<T>,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null
    ) {
        launch(
            block = {
                onStart?.invoke()
                when (val result = method()) {
                    is Resource.Failure -> {
                        overrideError(result).let {
                            onError(it)
                            onFailure?.invoke(it)
                        }
                    }

                    is Resource.Success -> onSuccess?.invoke(result.value)
                }
            }
        )
    }

    /**
     * Runs the two calls one after the other, since each async is awaited at once. method2 runs
     * only if method1 succeeded, so a first failure skips the second request.
     */
    fun <X, Y> newCall(
        method1: suspend () -> Resource<X>,
        method2: suspend () -> Resource<Y>,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (X, Y) -> Unit)? = null
    ) {
        launch(
            block = {
                onStart?.invoke()
                val result1 = async { method1() }.await()
                when (result1) {
                    is Resource.Failure -> {
                        overrideError(result1).let {
                            onError(it)
                            onFailure?.invoke(it)
                        }
                    }

                    is Resource.Success -> {
                        val result2 = async { method2() }.await()
                        when (result2) {
                            is Resource.Failure -> {
                                overrideError(result2).let {
                                    onError(it)
                                    onFailure?.invoke(it)
                                }
                            }

                            is Resource.Success -> onSuccess?.invoke(result1.value, result2.value)
                        }
                    }
                }
            }
        )
    }

    /**
     * All calls start together and awaitAll waits for every one, so a failure does not cancel the
     * others. An empty list goes straight to onSuccess with an empty list.
     */
    fun newCall(
        methods: List<suspend () -> Resource<Any?>>,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (List<Resource.Failure>) -> Unit)? = null,
        onSuccess: (suspend (List<Any?>) -> Unit)? = null
    ) {
        launch(
            block = {
                onStart?.invoke()
                val resources = List(methods.size) { index ->
                    async { methods[index]() }
                }.awaitAll()

                when {
                    resources.any { it is Resource.Failure } -> {
                        if (onFailure != null) {
                            // Every failure passes through overrideError, so onUnauthorized can
                            // fire once for each unauthorized result.
                            val failures = resources.filterIsInstance<Resource.Failure>().map { overrideError(it) }
                            // With two or more failures only the empty, non-open onError() runs,
                            // so the open hook is reached only when exactly one call failed.
                            if (failures.size > 1) onError()
                            else {
                                val failure = failures.first()
                                onError(failure)
                            }
                            // onFailure gets the full list of rewritten failures whatever their
                            // count.
                            onFailure(failures)
                        } else onError()
                    }

                    else -> onSuccess?.invoke(resources.map { (it as Resource.Success).value })
                }
            }
        )
    }

    /**
     * Wraps a call in the member async on viewModelScope with IO. A Failure becomes an
     * IllegalStateException that surfaces when awaited, and a Success yields its data with an
     * empty message and Error.NONE.
     */
    private fun <T> callAsync(
        method: suspend () -> Resource<Response<T>>
    ): Deferred<Triple<T, String, Error>> {
        return async {
            return@async when (val result = method()) {
                is Resource.Failure -> throw IllegalStateException("Unexpected Error Occurred")

                is Resource.Success -> {
                    val value = result.value
                    Triple(value.data, "", Error.NONE)
                }
            }
        }
    }

    /**
     * A data class, so destructuring in the four-way collect works through its generated component
     * functions.
     */
    private data class Quadruple<T, V, S, R>(
        val first: T,
        val second: V,
        val third: S,
        val fourth: R
    )

    /**
     * Wraps an Android CountDownTimer. resetTimer or resetTimerFlow must first build the
     * countdown, then startTimer runs it; resetting does not start it.
     */
    inner class EventTimer {
        private var timer: CountDownTimer? = null
        /**
         * Guards start and cancel so repeated calls do nothing. It is cleared by stopTimer or by
         * the countdown finishing, which lets startTimer run the timer again.
         */
        private var isRunning: Boolean = false

        /**
         * Reports whether a countdown has been assigned by one of the reset methods.
         */
        fun isInit() = timer != null

        /**
         * With no countdown assigned yet, this only marks the timer as running.
         */
        fun startTimer() {
            if (!isRunning) {
                isRunning = true
                timer?.start()
            }
        }

        fun stopTimer() {
            if (isRunning) {
                isRunning = false
                timer?.cancel()
            }
        }

        fun resetTimer(
            duration: Long,
            interval: Long = 1000L,
            remainingTime: MutableState<Long>? = null,
            isTimeUp: MutableState<Boolean>? = null,
            onTick: ((Long) -> Unit)? = null,
            onFinish: (() -> Unit)? = null
        ) {
            // Cancels the old countdown before it is replaced, so it cannot keep ticking into the
            // same state after the reset.
            stopTimer()
            remainingTime?.value = duration
            // The countdown is built inside a viewModelScope coroutine, which runs on the main
            // dispatcher by default, so the new timer is assigned there rather than on the
            // caller's thread.
            viewModelScope.launch {
                timer = object : CountDownTimer(duration, interval) {
                    override fun onTick(millisUntilFinished: Long) {
                        remainingTime?.value = millisUntilFinished
                        onTick?.invoke(millisUntilFinished)
                    }

                    override fun onFinish() {
                        // Clears the running flag on natural completion so a later startTimer is
                        // not ignored.
                        isRunning = false
                        isTimeUp?.value = true
                        onFinish?.invoke()
                    }
                }
            }
        }

        /**
         * Same as resetTimer but publishes to StateFlows and also tracks elapsed time.
         */
        fun resetTimerFlow(
            duration: Long,
            interval: Long = 1000L,
            timePassed: MutableStateFlow<Long>? = null,
            remainingTime: MutableStateFlow<Long>? = null,
            isTimeUp: MutableState<Boolean>? = null,
            onTick: ((Long) -> Unit)? = null,
            onFinish: (() -> Unit)? = null
        ) {
            stopTimer()
            remainingTime?.update { duration }
            viewModelScope.launch {
                timer = object : CountDownTimer(duration, interval) {
                    override fun onTick(millisUntilFinished: Long) {
                        remainingTime?.update { millisUntilFinished }
                        // Elapsed time is derived from the remaining time: with a duration of
                        // 60000 and 45000 left, timePassed becomes 15000.
                        timePassed?.update { duration - millisUntilFinished }
                        onTick?.invoke(millisUntilFinished)
                    }

                    override fun onFinish() {
                        isRunning = false
                        isTimeUp?.value = true
                        onFinish?.invoke()
                    }
                }
            }
        }
    }

    /**
     * A stopwatch that stores only a start mark on the elapsed-realtime clock, which keeps
     * counting through deep sleep and ignores wall-clock changes.
     */
    inner class StaticEventTimer {
        private var startTime: Long? = null

        fun isInit(): Boolean = startTime != null

        fun start() {
            startTime = SystemClock.elapsedRealtime()
        }

        /**
         * Returns the lap since the last start or lap and begins a new one. A start at 10000 read
         * at 12500 returns 2500, and the next lap counts from 12500. It returns null if the timer
         * was never started.
         */
        fun getAndRestartTimer(): Long? {
            val start = startTime ?: return null
            val currentTime = SystemClock.elapsedRealtime()
            startTime = currentTime
            return currentTime - start
        }

        fun stopAndGetElapsedTime(): Long? {
            // Returns null when not started, and always clears the start mark, so isInit reports
            // false afterwards.
            val elapsedTime = startTime?.let { SystemClock.elapsedRealtime() - it }
            startTime = null
            return elapsedTime
        }
    }
}
