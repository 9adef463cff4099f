/*
 * Combines any number of Resource flows into one flow. On each joint emission it sends all Success
 * values to onSuccess, or the first Failure through overrideError to onFailure. Nothing runs until
 * the returned flow is collected.
 */
package smk.smartkeeda.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import smk.smartkeeda.shared.data.Resource

// ─── Core Combine Logic ───────────────────────────────────────────────────────

internal fun BaseViewModel.combineResources(
    flows: Array<Flow<Resource<*>>>,
    onSuccess: (suspend (List<Any?>) -> Unit)?,
    onFailure: (suspend (Resource.Failure) -> Unit)?
): Flow<Unit?> = combine(
    flows.toList()
) { results ->
    val failure = results.firstOrNull { it is Resource.Failure }
    // If no Failure is found, each entry is treated as a Success, and its values keep the input
    // order.
    if (failure == null) {
        val data = results.map { (it as Resource.Success<*>).value }
        onSuccess?.invoke(data)
    } else {
        onFailure?.invoke(overrideError(failure as Resource.Failure))
    }
}
