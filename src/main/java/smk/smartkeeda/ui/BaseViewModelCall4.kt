/*
 * Four-call form of call: it launches in viewModelScope, runs onStart, combines the four flows,
 * and settles on the first combined emission via first(). All four values reach onSuccess in
 * argument order only when every result is Success.
 */
package smk.smartkeeda.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.data.Resource

// ─── Four-Resource Version ───────────────────────────────────────────────────

fun BaseViewModel.call(
    onStart: (suspend () -> Unit)? = null,
    method1: suspend () -> Flow<Resource<*>>,
    method2: suspend () -> Flow<Resource<*>>,
    method3: suspend () -> Flow<Resource<*>>,
    method4: suspend () -> Flow<Resource<*>>,
    onSuccess: (suspend (Any?, Any?, Any?, Any?) -> Unit)? = null,
    onFailure: (suspend (Resource.Failure) -> Unit)? = null
) {
    // The launched coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
    // cleared.
    viewModelScope.launch {
        onStart?.invoke()
        combine(
            method1(),
            method2(),
            method3(),
            method4()
        ) { r1, r2, r3, r4 ->
            if (
                r1 is Resource.Success<*> &&
                r2 is Resource.Success<*> &&
                r3 is Resource.Success<*> &&
                r4 is Resource.Success<*>
            ) {
                onSuccess?.invoke(
                    r1.value,
                    r2.value,
                    r3.value,
                    r4.value
                )
            } else {
                // The order r1 to r4 decides which Failure is reported when several calls fail.
                val failure = when {
                    r1 is Resource.Failure -> r1
                    r2 is Resource.Failure -> r2
                    r3 is Resource.Failure -> r3
                    else -> r4 as Resource.Failure
                }
                // The chosen Failure goes through overrideError before onFailure receives it.
                onFailure?.invoke(overrideError(failure))
            }
        }.first()
    }
}
