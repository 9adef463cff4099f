/*
 * Calls the optional onStart hook, runs one suspending call, then routes its success value or
 * overrideError-adjusted failure to the matching optional callback.
 */
package smk.smartkeeda.ui

import smk.smartkeeda.shared.data.Resource

internal suspend fun newCallSingle(
    onStart: (suspend () -> Unit)?,
    method: suspend () -> Resource<Any>,
    onSuccess: (suspend (Any?) -> Unit)?,
    onFailure: (suspend (Resource.Failure) -> Unit)?,
    model: BaseViewModel
) {
    onStart?.invoke()

    when (val result = method()) {
        is Resource.Success -> {
            onSuccess?.invoke(result.value)
        }

        is Resource.Failure -> {
            onFailure?.invoke(model.overrideError(result))
        }
    }
}
