/*
 * Invokes the given block with the receiver scope as its receiver.
 */
package smk.smartkeeda.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runLaunchBlock(
    block: suspend CoroutineScope.() -> Unit
) {
    block(this)
}
