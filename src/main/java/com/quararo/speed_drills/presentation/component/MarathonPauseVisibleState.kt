/*
 * Sets the produced Boolean state to true after a 100 ms delay.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

suspend fun ProduceStateScope<Boolean>.marathonPauseVisibleState() {
    delay(100)
    value = true
}
