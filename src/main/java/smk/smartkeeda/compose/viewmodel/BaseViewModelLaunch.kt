/*
 * Runs the given suspending block directly, with the calling coroutine scope as its receiver.
 */
package smk.smartkeeda.compose.viewmodel

import kotlinx.coroutines.CoroutineScope

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit) {
    block()
}
