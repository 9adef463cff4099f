/*
 * Passes the message unchanged to onError; the body itself never suspends.
 */
package smk.smartkeeda.compose.viewmodel

suspend fun updateMobileNoOnError(message: String, onError: (String) -> Unit) {
    onError(message)
}
