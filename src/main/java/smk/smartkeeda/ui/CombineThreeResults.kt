/*
 * Reduces three resources to one callback: onSuccess gets all values if each succeeded, otherwise
 * onFailure gets the first failure after overrideError.
 */
package smk.smartkeeda.ui

import smk.smartkeeda.shared.data.Resource

internal suspend fun BaseViewModel.combineThreeResults(
  resource1: Resource<Any?>,
  resource2: Resource<Any?>,
  resource3: Resource<Any?>,
  onSuccess: (suspend (Any?, Any?, Any?) -> Unit)?,
  onFailure: (suspend (Resource.Failure) -> Unit)?
) {
  if (
    resource1 is Resource.Success &&
    resource2 is Resource.Success &&
    resource3 is Resource.Success
  ) {
    onSuccess?.invoke(
      resource1.value,
      resource2.value,
      resource3.value
    )
    return
  }

  // Failures are checked in argument order, so Success, Failure, Failure reports resource2's
  // failure.
  val failure = (resource1 as? Resource.Failure) ?: (resource2 as? Resource.Failure)
      ?: (resource3 as Resource.Failure)

  onFailure?.invoke(overrideError(failure))
}
