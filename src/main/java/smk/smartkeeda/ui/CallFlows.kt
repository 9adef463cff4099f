/*
 * Passes the flow-producing calls and callbacks to the model's MultipleApiCall, reordering the
 * arguments to fit that method's parameter order.
 */
package smk.smartkeeda.ui

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.shared.data.Resource

internal suspend fun callFlows(
    onStart: (suspend () -> Unit)?,
    methods: suspend () -> List<Flow<Resource<*>>>,
    onSuccess: suspend (List<Any?>) -> Unit,
    onFailure: suspend (Resource.Failure) -> Unit,
    model: BaseViewModel
) {
    model.MultipleApiCall(methods, onStart, onFailure, onSuccess)
}
