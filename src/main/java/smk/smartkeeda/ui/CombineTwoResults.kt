/*
 * Pairs two resources into one outcome: onSuccess gets both values, or onFailure gets the first
 * failure passed through overrideError.
 */
package smk.smartkeeda.ui

import smk.smartkeeda.shared.data.Resource

internal suspend fun BaseViewModel.combineTwoResults(
  resource1: Resource<Any?>,
  resource2: Resource<Any?>,
  onSuccess: (suspend (Any?, Any?) -> Unit)?,
  onFailure: (suspend (Resource.Failure) -> Unit)?
) {
  if (resource1 is Resource.Success && resource2 is Resource.Success) {
    onSuccess?.invoke(resource1.value, resource2.value)
    return
  }

  // When both resources failed, resource1's failure is reported.
  val failure = (resource1 as? Resource.Failure) ?: (resource2 as Resource.Failure)
  onFailure?.invoke(overrideError(failure))
}
