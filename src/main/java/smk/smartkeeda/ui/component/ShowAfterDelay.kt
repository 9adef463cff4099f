/*
 * After a 100 ms delay, flips the produced Boolean state to true.
 */
package smk.smartkeeda.ui.component

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

private suspend fun ProduceStateScope<Boolean>.showAfterDelay() {
    delay(100)
    value = true
}
