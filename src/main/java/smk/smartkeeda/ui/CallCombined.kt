package smk.smartkeeda.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

import smk.smartkeeda.shared.data.Resource

/*
 * Runs onStart, combines the flows of both methods and handles their first pair of resources
 * through combineTwoResults.
 */
internal suspend fun BaseViewModel.callCombined(
  onStart: (suspend () -> Unit)?,
  method1: suspend () -> Flow<Resource<Any?>>,
  method2: suspend () -> Flow<Resource<Any?>>,
  onSuccess: (suspend (Any?, Any?) -> Unit)?,
  onFailure: (suspend (Resource.Failure) -> Unit)?
) {
  onStart?.invoke()
  // Both methods are invoked in order before either flow is collected.
  val flow1 = method1()
  val flow2 = method2()

  // combine emits only after each flow has emitted once; first() then stops both, and an empty
  // flow makes it throw.
  combine(flow1, flow2) { resource1, resource2 ->
    return@combine combineTwoResults(resource1, resource2, onSuccess, onFailure)
  }.first()
}
