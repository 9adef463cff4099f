/*
 * Forwards a registration failure message unchanged to the caller's error callback.
 */
package smk.smartkeeda.compose.viewmodel

internal suspend fun handleRegistrationError(message: String, onError: (String) -> Unit) = onError(message)
