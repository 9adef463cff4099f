/*
 * Waits duration milliseconds, sets the dialog state to false, then runs the dismiss action if it
 * is not null.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun soloQuizDismissAfterDuration(
    duration: Long,
    showSoloQuizLifeExhaustedDialog: MutableState<Boolean>,
    dismissAction: (() -> Unit)?,
) {
    delay(duration)
    showSoloQuizLifeExhaustedDialog.value = false
    dismissAction?.invoke()
}
