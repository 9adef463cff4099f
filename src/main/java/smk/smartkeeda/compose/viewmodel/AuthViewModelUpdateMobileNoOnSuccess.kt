/*
 * Calls onSuccess directly, on the caller's coroutine; nothing here suspends.
 */
package smk.smartkeeda.compose.viewmodel

suspend fun updateMobileNoOnSuccess(onSuccess: () -> Unit) {
    onSuccess()
}
