package smk.smartkeeda.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import smk.smartkeeda.shared.data.Resource

/**
 * Utility function to handle parallel API calls in a ViewModel.
 *
 * @param scope The coroutine scope to perform calls asynchronously.
 * @param onStart Optional function to call when the calls begin (e.g., display loading state).
 * @param methods APIs to be called that return a [Resource].
 * @param onSuccess Called when all APIs return success. Receives list of successful values.
 * @param onFailure Called when any API fails. Receives list of failure instances.
 */
internal suspend fun BaseViewModel.runCalls(
    scope: CoroutineScope,
    onStart: (suspend () -> Unit)? = null,
    methods: List<suspend () -> Resource<*>>,
    onSuccess: (suspend (List<Any?>) -> Unit)? = null,
    onFailure: (suspend (List<Resource.Failure>) -> Unit)? = null,
) {
    onStart?.invoke()

    // Perform all calls concurrently using the coroutine scope
    val deferredResponses = methods.map { method ->
        scope.async { method() }
    }

    // Awaits in list order, so results line up with methods by index; an exception thrown inside a
    // call is rethrown here instead of becoming a Failure.
    val responses = deferredResponses.map { it.await() }

    // Extract successful values
    val successes = responses.filterIsInstance<Resource.Success<*>>()
        .map { it.value }

    // Extract failures
    val failures = responses.filterIsInstance<Resource.Failure>()

    // Results that are neither Success nor Failure land in neither list. An empty methods list
    // calls onSuccess with an empty list.
    if (failures.isEmpty()) {
        // All calls succeeded
        onSuccess?.invoke(successes)
    } else {
        // At least one failure occurred; errors are transformed before being passed on
        onFailure?.invoke(failures.map { overrideError(it) })
    }
}
