package smk.smartkeeda.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import smk.smartkeeda.shared.data.Resource

// Runs onStart, takes the first resource of the method's flow and passes it on to onSuccess,
// or, after overrideError, to onFailure.
internal suspend fun BaseViewModel.callWithResource(
  onStart: (suspend () -> Unit)?,
  method: suspend () -> Flow<Resource<Any?>>,
  onSuccess: (suspend (Any?) -> Unit)?,
  onFailure: (suspend (Resource.Failure) -> Unit)?
) {
  // onStart finishes before method is called.
  onStart?.invoke()
  // first() takes one emission and cancels the flow; it throws NoSuchElementException if the flow
  // completes empty.
  method().first().let { resource: Resource<Any?> ->
    return@let when (resource) {
      is Resource.Success -> onSuccess?.invoke(resource.value)
      // overrideError only runs when there is a failure callback.
      is Resource.Failure -> onFailure?.invoke(overrideError(resource))
    }
  }
}
