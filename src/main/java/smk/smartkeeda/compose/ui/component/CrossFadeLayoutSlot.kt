/*
 * Chooses what a full-size Box with centred children shows for a Progress value. IDLE gets an idle
 * slot, SUCCESS the content, and ERROR a Retry view. Any value not listed falls to the loading
 * slot. Callers build the slot with their views and invoke it with the current Progress on each
 * recomposition.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.util.Progress

class CrossFadeLayoutSlot(
    private val modifier: Modifier,
    private val onIdle: @Composable BoxScope.() -> Unit,
    private val content: @Composable BoxScope.() -> Unit,
    private val status: MutableState<Status>,
    private val onRetryClick: () -> Unit,
    private val onLoading: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke(progress: Progress) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when (progress) {
                // Unlike CrossFadeLayoutAlignedSlot and CrossFadeLayoutWrappedSlot, IDLE gets its
                // own view here instead of falling through to onLoading.
                Progress.IDLE -> onIdle()
                Progress.SUCCESS -> content()
                Progress.ERROR -> {
                    // status and onRetryClick are passed to Retry unchanged.
                    Retry(
                        modifier = Modifier.align(Alignment.Center),
                        status = status,
                        onRetryClick = onRetryClick)
                }
                else -> {
                    onLoading()
                }
            }
        }
    }

}
