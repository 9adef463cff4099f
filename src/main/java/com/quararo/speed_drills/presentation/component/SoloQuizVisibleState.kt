/*
 * After waiting 100 ms, switches the produced Boolean state to true.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

suspend fun ProduceStateScope<Boolean>.soloQuizVisibleState() {
    delay(100)
    value = true
}
