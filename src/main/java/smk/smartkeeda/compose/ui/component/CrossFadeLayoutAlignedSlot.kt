/*
 * Shows one of three views for a loading phase inside a Box that fills all available space. The
 * caller's content appears on success and a Retry view on error. Every other Progress value shows
 * the loading slot. The instance is built once with its slots and then invoked with the current
 * Progress, so the same object can redraw as that value changes.
 */
package smk.smartkeeda.compose.ui.component

import android.util.Log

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

class CrossFadeLayoutAlignedSlot(
    private val modifier: Modifier,
    private val contentAlignment: Alignment,
    private val content: @Composable BoxScope.() -> Unit,
    private val status: MutableState<Status>,
    private val onRetryClick: () -> Unit,
    private val onLoading: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke(progress: Progress) {
        // fillMaxSize is added to the caller's modifier, so the slot fills its parent.
        // contentAlignment places the content and the loading slot.
        Box(modifier.fillMaxSize(), contentAlignment = contentAlignment) {
            when (progress) {
                Progress.SUCCESS -> content()
                Progress.ERROR -> {
                    Log.e("sadadadasdsa", "asdasdasdasdasd")
                    Retry(
                        modifier = Modifier.align(Alignment.Center),
                        status = status,
                        onRetryClick = onRetryClick)
                }
                else -> {
                    // IDLE has no branch of its own here, so an idle state also shows onLoading.
                    onLoading()
                }
            }
        }
    }

}
