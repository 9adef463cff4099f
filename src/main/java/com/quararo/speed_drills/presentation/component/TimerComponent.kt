/*
 * Counts currentTime down by one each second while isTimerRunning stays true, then clears the flag
 * and calls onFinish at zero.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CountDownTimer(
    isTimerRunning: MutableState<Boolean>,
    currentTime: MutableState<Int>,
    onFinish: () -> Unit
) {
    if (isTimerRunning.value) {
        LaunchedEffect(Unit) {
            launch {
                while (currentTime.value > 0 && isTimerRunning.value) {
                    delay(1000L)
                    currentTime.value--
                }
                // A stop from outside exits here without calling onFinish; a start at zero skips
                // the loop and finishes at once.
                if (!isTimerRunning.value) return@launch
                isTimerRunning.value = false
                // onFinish runs in the effect's scope, on the main thread.
                onFinish()
            }
        }
    }
}
