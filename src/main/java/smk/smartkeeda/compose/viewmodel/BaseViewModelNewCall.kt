/*
 * Runs one suspending call that returns a Resource: onStart fires first, then a success passes its
 * value to onSuccess and a failure passes the whole Failure to onFailure; each callback may be
 * null and is then skipped.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun <T> BaseViewModel.newCallBody(
    noinline onStart: (suspend () -> Unit)?,
    method: suspend () -> Resource<T>,
    noinline onSuccess: (suspend (T) -> Unit)?,
    noinline onFailure: (suspend (Resource.Failure) -> Unit)?
) {
    onStart?.invoke()
    when (val resource = method()) {
        is Resource.Success -> onSuccess?.invoke(resource.value)
        is Resource.Failure -> {
            // An UNAUTHORIZED failure calls onUnauthorization before onFailure receives it.
            if (resource.error == Error.UNAUTHORIZED) onUnauthorization()
            onFailure?.invoke(resource)
        }
    }
}
