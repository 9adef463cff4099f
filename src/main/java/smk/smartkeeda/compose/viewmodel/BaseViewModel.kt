package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.util.Error

open class BaseViewModel : ViewModel() {

    fun <V, R, S> customCall(
        status: MutableState<Status>,
        display: ProgressDisplay,
        onStart: (suspend () -> Unit)?,
        onSuccess: (suspend (
            v: V?, r: R?, s: S?
        ) -> Unit)?,
        onFailure: (suspend (
            error: String?,
        ) -> Unit)?,
        method1: suspend () -> Resource<Response<V>>,
        method2: suspend () -> Resource<Response<R>>,
        method3: suspend () -> Resource<Response<S>>
    ) {
        viewModelScope.launch {
            // Loading state and onStart both happen before any of the three calls is started.
            status.value = status.value.copy(progress = Progress.LOADING, display = display)
            onStart?.invoke()
            // All three calls start before the first await, so they run concurrently on the IO
            // dispatcher and the wait lasts as long as the slowest one.
            val vT = viewModelScope.async (Dispatchers.IO) { method1() }
            val rT = viewModelScope.async(Dispatchers.IO) { method2() }
            val sT = viewModelScope.async(Dispatchers.IO) { method3() }
            // Success needs all three results to be Resource.Success. Awaiting an already-finished
            // call returns the same result and never runs the method again.
            if (vT.await() is Resource.Success
                && rT.await() is Resource.Success
                && sT.await() is Resource.Success
            ) {
                // Status turns to SUCCESS before onSuccess runs.
                status.value = status.value.copy(progress = Progress.SUCCESS)
                val vData =
                    (vT.await() as Resource.Success<Response<V>>).value.data
                val rData =
                    (rT.await() as Resource.Success<Response<R>>).value.data
                val sData =
                    (sT.await() as Resource.Success<Response<S>>).value.data
                onSuccess?.invoke(vData, rData, sData)
            } else {
                // The message and error come from the first failing call, checked in the order
                // method1, method2, method3.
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
                val error: Error = if (vT.await() is Resource.Failure) {
                    (vT.await() as Resource.Failure).error
                } else {
                    if (rT.await() is Resource.Failure) {
                        (rT.await() as Resource.Failure).error
                    } else {
                        if (sT.await() is Resource.Failure) {
                            (sT.await() as Resource.Failure).error
                        } else {
                            // This applies when no result is a Failure, such as a result of
                            // another Resource type.
                            Error.NONE
                        }
                    }
                }
                // This runs before the ERROR status is set and before onFailure.
                if (error == Error.UNAUTHORIZED) onUnauthorization()
                status.value = status.value.copy(progress = Progress.ERROR, error = error, message = message)
                onFailure?.invoke(message)
            }
        }
    }
}
