package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

/**
 * Used as a produceState producer, it waits 100 ms and then switches the state to true.
 */
internal suspend fun ProduceStateScope<Boolean>.showAfterDelay() {
    delay(100)
    value=true
}
