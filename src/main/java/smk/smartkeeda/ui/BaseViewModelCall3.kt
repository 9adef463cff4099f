/*
 * Starts three calls together in viewModelScope and reports their first joint result. onStart runs
 * first, then the three flows are combined, and first() takes only one emission, so onSuccess or
 * onFailure runs at most once.
 */
package smk.smartkeeda.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.data.Resource

// ─── Three-Resource Version ──────────────────────────────────────────────────

fun BaseViewModel.call(
    onStart: (suspend () -> Unit)? = null,
    method1: suspend () -> Flow<Resource<*>>,
    method2: suspend () -> Flow<Resource<*>>,
    method3: suspend () -> Flow<Resource<*>>,
    onSuccess: (suspend (Any?, Any?, Any?) -> Unit)? = null,
    onFailure: (suspend (Resource.Failure) -> Unit)? = null
) {
    viewModelScope.launch {
        onStart?.invoke()
        // combine waits until every flow has emitted, so each r holds that call's latest Resource.
        combine(
            method1(),
            method2(),
            method3()
        ) { r1, r2, r3 ->
            if (r1 is Resource.Success<*> && r2 is Resource.Success<*> && r3 is Resource.Success<*>) {
                onSuccess?.invoke(
                    r1.value,
                    r2.value,
                    r3.value
                )
            } else {
                // The earliest Failure in argument order wins; if r2 and r3 both fail, onFailure
                // gets r2.
                val failure = when {
                    r1 is Resource.Failure -> r1
                    r2 is Resource.Failure -> r2
                    else -> r3 as Resource.Failure
                }
                onFailure?.invoke(overrideError(failure))
            }
        }.first()
    }
}
