/*
 * Shows the success content, a Retry view on error, or the loading slot for every other Progress
 * value, including IDLE. It draws these inside a Box that uses the caller's modifier without
 * adding any size. The instance is built once with its slots and invoked with the current
 * Progress.
 */
package smk.smartkeeda.compose.ui.component

import android.util.Log

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.util.Progress

class CrossFadeLayoutWrappedSlot(
    private val modifier: Modifier,
    private val contentAlignment: Alignment,
    private val content: @Composable BoxScope.() -> Unit,
    private val status: MutableState<Status>,
    private val onRetryClick: () -> Unit,
    private val onLoading: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke(progress: Progress) {
        // Without fillMaxSize, the Box takes its size from its child unless the modifier sets one.
        // Switching from a small loading view to larger content can therefore resize the slot.
        Box(modifier, contentAlignment = contentAlignment) {
            when (progress) {
                Progress.SUCCESS -> content()
                Progress.ERROR -> {
                    Log.e("sadadadasdsa", "asdasdasdasdasd")

                    // BoxScope's align overrides contentAlignment for Retry alone, so Retry sits
                    // centred while the other views follow contentAlignment.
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
