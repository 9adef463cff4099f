/*
 * Invokes onSuccess directly and returns its result, with no suspension.
 */
package smk.smartkeeda.compose.viewmodel

internal suspend fun submitTestDataSuccess(onSuccess: () -> Unit) = onSuccess()
