/*
 * Gives screen view models a common base for running network requests off the main thread while
 * mirroring their progress into a Compose MutableState<Status>, plus a countdown helper and typed
 * getters and setters over values kept in SharedPref. The call, callV2 and callV3 entry points
 * launch on the IO dispatcher and all end in runCallV2, which sets LOADING, runs onStart, awaits
 * the Resource, then publishes SUCCESS or ERROR and runs the matching callback. customCall starts
 * three requests at once and reports them as one result. The Flow-based call and newCall skip
 * Status and hand each Resource to newCallBody. Failures marked UNAUTHORIZED first reach the
 * overridable onUnauthorization hook.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.network.resources.ResponseV2
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.shared.data.Resource

/**
 * Every coroutine started through these helpers lives in viewModelScope, so it is cancelled when
 * the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Runs block on Dispatchers.IO with the new coroutine's scope as its receiver; callers can
     * keep the returned Job to cancel just this work.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        block.invoke(this)
    }

    /**
     * Counterpart of launch that yields a value: the block runs on Dispatchers.IO, and its result,
     * or the exception it throws, is delivered through await() on the Deferred.
     */
    fun <T> async(
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> = viewModelScope.async(Dispatchers.IO) {
        block.invoke(this)
    }

    /**
     * Tracks one request in status and unwraps Response.data before onSuccess, so a caller
     * expecting a list receives the list rather than the envelope; onFailure receives only the
     * failure message.
     */
    fun <R : Any?> call(
        method: (suspend () -> Resource<Response<R>>),
        status: MutableState<Status>,
        display: ProgressDisplay = ProgressDisplay.NONE,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (String) -> Unit)? = null,
        onSuccess: (suspend (R) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCall(status, display, onStart, method, onSuccess, onFailure)
        }
    }

    /**
     * Same flow as call, but onSuccess receives the whole Response so it can read fields beyond
     * data.
     */
    fun <R : Any?> callV2(
        method: (suspend () -> Resource<Response<R>>),
        status: MutableState<Status>,
        display: ProgressDisplay = ProgressDisplay.NONE,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (String) -> Unit)? = null,
        onSuccess: (suspend (Response<R>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCallV2(status, display, onStart, method, onSuccess, onFailure)
        }
    }

    /**
     * Same as callV2 for ResponseV2 answers; runCallV2 is generic over the envelope type, so both
     * share one code path and are told apart only when the message is copied.
     */
    fun <R : Any?> callV3(
        method: (suspend () -> Resource<ResponseV2<R>>),
        status: MutableState<Status>,
        display: ProgressDisplay = ProgressDisplay.NONE,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (String) -> Unit)? = null,
        onSuccess: (suspend (ResponseV2<R>) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCallV2(status, display, onStart, method, onSuccess, onFailure)
        }
    }

    /**
     * Flow overload with no Status: onStart runs once before collection, then every emitted
     * Resource is handled on its own, so one call can reach onSuccess or onFailure several times.
     */
    fun <R : Any?> call(
        method: (suspend () -> Flow<Resource<R>>),
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (R) -> Unit)? = null

    ) {

        launch {
            runFlowCall(
                onStart,
                method,
                onSuccess,
                onFailure,
            )
        }
    }

    /**
     * Single-result version without Status tracking; onFailure receives the whole
     * Resource.Failure, so callers can inspect the error as well as the message.
     */
    fun <R : Any?> newCall(
        method: (suspend () -> Resource<R>),
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (Resource.Failure) -> Unit)? = null,
        onSuccess: (suspend (R) -> Unit)? = null

    ) {

        launch {
            newCallBody(onStart, method, onSuccess, onFailure)
        }
    }

    /**
     * Lets callers pass the three methods first; it forwards to the positional overload below,
     * which starts its own coroutine on viewModelScope's default dispatcher, so status is written
     * there rather than on IO.
     */
    fun <V : Any?, R : Any?, S : Any?> customCall(
        method1: (suspend () -> Resource<smk.smartkeeda.shared.data.Response<V>>),
        method2: (suspend () -> Resource<smk.smartkeeda.shared.data.Response<R>>),
        method3: (suspend () -> Resource<smk.smartkeeda.shared.data.Response<S>>),
        status: MutableState<Status>,
        display: ProgressDisplay = ProgressDisplay.NONE,
        onStart: (suspend () -> Unit)? = null,
        onFailure: (suspend (String) -> Unit)? = null,
        onSuccess: (suspend (V?, R?, S?) -> Unit)? = null
    ) {
        launch {
            customCall(status, display, onStart, onSuccess, onFailure, method1, method2, method3)
        }
    }

    private fun <T> callAsync(
        method: (suspend () -> Resource<smk.smartkeeda.shared.data.Response<T>>)
    ): Deferred<Triple<T?, String?, smk.smartkeeda.shared.util.Error?>> {
        return async {
            runCallAsync(method)
        }
    }

    /**
     * Runs three requests concurrently and succeeds only if all three do; a single failure sends
     * the whole group down the error path.
     */
    fun <V, R, S> customCall(
        status: MutableState<Status>,
        display: ProgressDisplay,
        onStart: (suspend () -> Unit)?,
        onSuccess: (suspend (
            v: V?, r: R?, s: S?
        ) -> Unit)?,
        onFailure: (suspend (
            error: String,
        ) -> Unit)?,
        method1: suspend () -> Resource<smk.smartkeeda.shared.data.Response<V>>,
        method2: suspend () -> Resource<smk.smartkeeda.shared.data.Response<R>>,
        method3: suspend () -> Resource<smk.smartkeeda.shared.data.Response<S>>
    ) {
        viewModelScope.launch {
            status.value = status.value.copy(progress = Progress.LOADING, display = display)
            onStart?.invoke()
            // All three async blocks start before any await, so the requests overlap: requests
            // taking 300, 500 and 200 ms finish in about 500 ms rather than 1000.
            val vT = viewModelScope.async (Dispatchers.IO) { method1() }
            val rT = viewModelScope.async(Dispatchers.IO) { method2() }
            val sT = viewModelScope.async(Dispatchers.IO) { method3() }
            // The && stops at the first non-success, but the later awaits in both branches return
            // the result already stored in the Deferred, so no request runs twice.
            if (vT.await() is Resource.Success
                && rT.await() is Resource.Success
                && sT.await() is Resource.Success
            ) {
                // Here SUCCESS is published before onSuccess runs, whereas runCallV2 sets it only
                // after onSuccess returns.
                status.value = status.value.copy(progress = Progress.SUCCESS)
                // Each data value is nullable, so onSuccess must handle a successful response that
                // carries no data.
                val vData =
                    (vT.await() as Resource.Success<smk.smartkeeda.shared.data.Response<V>>).value.data
                val rData =
                    (rT.await() as Resource.Success<smk.smartkeeda.shared.data.Response<R>>).value.data
                val sData =
                    (sT.await() as Resource.Success<smk.smartkeeda.shared.data.Response<S>>).value.data
                onSuccess?.invoke(vData, rData, sData)
            } else {
                // The first failure in the order v, r, s supplies the message: if r and s both
                // fail, r's message is shown.
                val message = if (vT.await() is Resource.Failure) {
                    (vT.await() as Resource.Failure).message
                } else {
                    if (rT.await() is Resource.Failure) {
                        (rT.await() as Resource.Failure).message
                    } else {
                        if (sT.await() is Resource.Failure) {
                            (sT.await() as Resource.Failure).message
                        } else {
                            ""
                        }
                    }
                }
                // The error is picked in the same order as the message, so both always describe
                // the same failed request.
                val error: smk.smartkeeda.shared.util.Error = if (vT.await() is Resource.Failure) {
                    (vT.await() as Resource.Failure).error
                } else {
                    if (rT.await() is Resource.Failure) {
                        (rT.await() as Resource.Failure).error
                    } else {
                        if (sT.await() is Resource.Failure) {
                            (sT.await() as Resource.Failure).error
                        } else {
                            smk.smartkeeda.shared.util.Error.NONE
                        }
                    }
                }
                // The unauthorized hook runs before ERROR is published and before onFailure,
                // matching the order in runCallV2.
                if (error == smk.smartkeeda.shared.util.Error.UNAUTHORIZED) onUnauthorization()
                status.value = status.value.copy(progress = Progress.ERROR, error = error, message = message)
                onFailure?.invoke(message)
            }
        }
    }

    /**
     * Adapts call's onSuccess, which expects data, to runCallV2, which passes the whole Response;
     * when onSuccess is null the wrapper simply does nothing.
     */
    private suspend fun <R> runCall(
        status: MutableState<Status>,
        display: ProgressDisplay,
        onStart: (suspend () -> Unit)?,
        method: suspend () -> Resource<Response<R>>,
        onSuccess: (suspend (R) -> Unit)?,
        onFailure: (suspend (String) -> Unit)?
    ) = runCallV2(status, display, onStart, method, { onSuccess?.invoke(it.data) }, onFailure)

    private suspend fun <T> runCallV2(
        status: MutableState<Status>,
        display: ProgressDisplay,
        onStart: (suspend () -> Unit)?,
        method: suspend () -> Resource<T>,
        onSuccess: (suspend (T) -> Unit)?,
        onFailure: (suspend (String) -> Unit)?
    ) {
        // copy yields a new Status object, which the MutableState needs in order to notify
        // Compose; display is set only here, and later copies keep it.
        status.value = status.value.copy(progress = Progress.LOADING, display = display)
        // onStart runs after LOADING is published, so anything it shows appears alongside the
        // loading state.
        onStart?.invoke()
        when (val resource = method()) {
            is Resource.Success -> {
                // The answer's message goes into the LOADING status object itself, not as a new
                // value, so onSuccess (which may read it) sees it while screens see no status
                // between LOADING and SUCCESS; SUCCESS is set once, after onSuccess has the data.
                when (val value = resource.value) {
                    is Response<*> -> status.value.message = value.message ?: ""
                    is ResponseV2<*> -> status.value.message = value.message
                }
                onSuccess?.invoke(resource.value)
                status.value = status.value.copy(progress = Progress.SUCCESS)
            }
            is Resource.Failure -> {
                // Runs before ERROR is published, so an overriding hook acts before screens react
                // to the error.
                if (resource.error == smk.smartkeeda.shared.util.Error.UNAUTHORIZED) onUnauthorization()
                // message and error are replaced together, so the error text shown never belongs
                // to an earlier request.
                status.value = status.value.copy(
                    progress = Progress.ERROR, error = resource.error, message = resource.message
                )
                onFailure?.invoke(resource.message)
            }
        }
    }

    /**
     * collect suspends until the flow completes; a flow emitting a Failure and then a Success
     * calls onFailure and afterwards onSuccess.
     */
    private suspend fun <R> runFlowCall(
        onStart: (suspend () -> Unit)?,
        method: suspend () -> Flow<Resource<R>>,
        onSuccess: (suspend (R) -> Unit)?,
        onFailure: (suspend (Resource.Failure) -> Unit)?
    ) {
        onStart?.invoke()
        method().collect { resource ->
            newCallBody(null, { resource }, onSuccess, onFailure)
        }
    }

    /**
     * Flattens a Resource into a triple: success gives (data, null, null) and failure gives (null,
     * message, error), so callers check the second or third slot to detect failure.
     */
    private suspend fun <T> runCallAsync(
        method: suspend () -> Resource<smk.smartkeeda.shared.data.Response<T>>
    ): Triple<T?, String?, smk.smartkeeda.shared.util.Error?> =
        when (val resource = method()) {
            is Resource.Success -> Triple(resource.value.data, null, null)
            is Resource.Failure -> Triple(null, resource.message, resource.error)
        }

    /**
     * Inner class so that resetTimer can use the enclosing viewModelScope; isRunning keeps
     * repeated start or stop calls from acting twice.
     */
    inner class EventTimer {
        var timer: CountDownTimer? = null
        private var isRunning = false
        /**
         * Becomes true once resetTimer's coroutine has stored a timer, and stays true after the
         * timer is cancelled.
         */
        fun isInit(): Boolean {
            return timer != null
        }

        /**
         * A second call while running does nothing, so the countdown is never restarted from the
         * beginning by accident.
         */
        fun startTimer() {
            if (!isRunning) {
                isRunning = true
                timer?.start()
            }
        }

        /**
         * Cancels only when the timer was started through startTimer.
         */
        fun stopTimer() {
            if (isRunning) {
                Log.e("ssadadada", "asdasdasd")
                isRunning = false
                timer?.cancel()
            } else {
                Log.e("ssadadada", "asdasdasd++++")
            }

        }

        /**
         * Stops any current countdown, then builds a new one of duration ms that ticks every
         * interval ms: 30000 and 1000 give about 30 ticks. The new timer is only stored, so
         * startTimer must be called to run it.
         */
        fun resetTimer(
            duration: Long,
            interval: Long = 1000,
            remainingTime: MutableState<Long>? = null,
            isTimeUp: MutableState<Boolean>? = null,
            onTick: ((Long) -> Unit)? = null,
            onFinish: (() -> Unit)? = null,
        ) {
            stopTimer()
            viewModelScope.launch {
                object : CountDownTimer(duration, interval) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Receives the milliseconds left, which a screen can format as a
                        // countdown.
                        remainingTime?.value = millisUntilFinished
                        onTick?.invoke(millisUntilFinished)
                    }

                    override fun onFinish() {
                        // Only ever set to true here; callers that reuse the state must clear it
                        // themselves.
                        isTimeUp?.value = true
                        onFinish?.invoke()
                    }
                }.also { timer = it }
            }
        }
    }

    /**
     * Default does nothing; subclasses override it to react to UNAUTHORIZED failures from
     * runCallV2 and customCall.
     */
    open fun onUnauthorization() {

    }


    /**
     * The ID is stored as a string, so a missing or non-numeric value yields 0.
     */
    fun getUserID(context: Context): Int {
        return SharedPref.getString(context, "UserId", "0")!!.toIntOrNull() ?: 0
    }

    fun getMobileNo(context: Context): String {
        return SharedPref.getString(context, "Mobile", "0")!!.toString()
    }

    fun isMobileNoVerify(context: Context): Boolean {
        return SharedPref.getBoolean(context, "isMobileVerify")
    }

    /**
     * Reads the same DeviceId key as getDeviceId, but without its Android ID fallback.
     */
    fun deviceId(context: Context): String {
        return SharedPref.getString(context, "DeviceId", "").toString()
    }

    /**
     * Holds a millisecond value that setlastPopupShown writes, for callers comparing against the
     * current time.
     */
    fun lastPopupShown(context: Context): Long {
        return SharedPref.getLong(context, "last_popup_showed_time")
    }

    fun setlastPopupShown(context: Context, value: Long) {
        SharedPref.setLong(context, "last_popup_showed_time", value)
    }

    fun setTutorialCompleted(context: Context, value: Boolean) {
        SharedPref.setBoolean(context, "TutorialCompleted", value)
    }

    fun isTutorialCompleted(context: Context): Boolean {
        return SharedPref.getBoolean(context, "TutorialCompleted")
    }

    /**
     * Returns 0 when no group has been saved.
     */
    fun getGroup(context: Context): Int {
        return SharedPref.getInt(context, "GroupId", 0)
    }

    fun setGroup(context: Context, value: Int) {
        SharedPref.setInt(context, "GroupId", value)
    }

    fun getGroupName(context: Context): String {
        return SharedPref.getString(context, "groupName", "").toString()
    }

    fun setGroupName(context: Context, data: String) {
        SharedPref.setString(context, "groupName", data)
    }

    fun getUserName(context: Context): String {
        return SharedPref.getString(context, "Name", "")!!
    }

    fun getProfileImage(context: Context): String {
        return SharedPref.getString(context, "ProfileImage", "")!!
    }

    fun getUserEmail(context: Context): String {
        return SharedPref.getString(context, "Email", "")!!
    }

    fun getUserMOBILE(): String {
        return ""
    }

    fun getReferralId(context: Context): String {
        return SharedPref.getString(context, "myReferralCode", "")!!
    }

    fun getReferralShortLink(context: Context): String {
        return SharedPref.getString(context, "myReferralShortUrl", "")!!
    }

    fun getReferralURL(context: Context): String {
        return SharedPref.getString(context, "ReferralURL", "")!!
    }

    fun getMockInterface(context: Context): Boolean {
        return SharedPref.getBooleanTrue(context, "ismockinterfacenew")
    }

    fun getDeviceId(context: Context): String {
        // Because this shares the DeviceId key, once the Android ID is cached here deviceId()
        // returns it too.
        val nameAdvertisingIdentifier = SharedPref.getString(context, "DeviceId", "")!!
        if (nameAdvertisingIdentifier == "") {
            // Fall back to the Android ID and cache it for later calls
            val androidId: String = Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID

            )
            SharedPref.setString(context, "DeviceId", androidId)
            return androidId
        }
        return nameAdvertisingIdentifier
    }

    /**
     * Returns "default" when no theme has been saved.
     */
    fun getTheme(context: Context): String {
        return SharedPref.getString(context, "ThemePref", "default").toString()
    }
}
