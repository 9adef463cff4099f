/*
 * Runs two suspending calls concurrently in the receiver scope, then reports both success values
 * together or a single failure, passed through the model's overrideError, to the optional
 * callbacks.
 */
package smk.smartkeeda.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import smk.smartkeeda.shared.data.Resource

internal suspend fun CoroutineScope.newCallParallel(
    onStart: (suspend () -> Unit)?,
    onSuccess: (suspend (Any?, Any?) -> Unit)?,
    onFailure: (suspend (Resource.Failure) -> Unit)?,
    model: BaseViewModel,
    method1: suspend () -> Resource<Any>,
    method2: suspend () -> Resource<Any>
) {
    onStart?.invoke()

    val deferred1 = async { method1() }
    val deferred2 = async { method2() }

    // Both results are awaited before any callback runs.
    val result1 = deferred1.await()
    val result2 = deferred2.await()

    if (result1 is Resource.Success && result2 is Resource.Success) {
        onSuccess?.invoke(result1.value, result2.value)
    } else if (result1 is Resource.Failure) {
        onFailure?.invoke(model.overrideError(result1))
    } else if (result2 is Resource.Failure) {
        onFailure?.invoke(model.overrideError(result2))
    }
}
