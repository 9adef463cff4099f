package smk.smartkeeda.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import smk.smartkeeda.shared.data.Resource

/**
 * onStart runs before methods() is called, so it precedes creating any of the flows.
 */
internal suspend fun callFlows(
    onStart: (suspend () -> Unit)?,
    methods: suspend () -> List<Flow<Resource<*>>>,
    onSuccess: suspend (List<Any?>) -> Unit,
    onFailure: suspend (Resource.Failure) -> Unit,
    model: BaseViewModel
) {
    onStart?.invoke()
    val methodList = methods()
    // Only the first combined emission of all flows is handled
    val combined = combineFlows(methodList.toTypedArray(), onSuccess, onFailure, model)
    combined.first()
}
