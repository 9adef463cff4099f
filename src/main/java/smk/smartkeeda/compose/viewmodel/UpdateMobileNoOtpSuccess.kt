/*
 * Reports mobile-number-update OTP success by passing the message in the given status state to the
 * callback. The message is read from the state once, at call time.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.compose.runtime.MutableState
import smk.smartkeeda.compose.data.network.resources.Status

internal suspend fun handleUpdateMobileNoOtpSuccess(status: MutableState<Status>, onSuccess: (String) -> Unit) {
    onSuccess(status.value.message)
}
