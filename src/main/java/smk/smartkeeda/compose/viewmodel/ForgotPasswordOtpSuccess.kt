/*
 * Signals forgot-password OTP success by invoking the given callback with no data.
 */
package smk.smartkeeda.compose.viewmodel

internal suspend fun handleForgotPasswordOtpSuccess(onSuccess: () -> Unit) = onSuccess()
