package smk.smartkeeda.ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.Status

/**
 * Shows one slot per Status and fades between them, over 200 ms unless spec is given. When their
 * slot is null, Idle and Loading fall back to a centred progress indicator and Failure to a retry
 * view.
 */
@Composable
fun CrossFadeLayout(
    modifier: Modifier = Modifier,
    status: Status,
    spec: FiniteAnimationSpec<Float> = tween(200),
    onRetryClick: () -> Unit,
    idleContent: @Composable (BoxScope.() -> Unit)? = null,
    progressContent: @Composable (BoxScope.() -> Unit)? = null,
    failureContent: @Composable (BoxScope.(Status.Failure) -> Unit)? = null,
    successContent: @Composable BoxScope.() -> Unit
) {
    // Branch on progress, not status: while the fade runs, the outgoing content is still drawn
    // with its own earlier state.
    Crossfade(targetState = status, animationSpec = spec, label = "") { progress ->
        Box(modifier = Modifier.fillMaxWidth() then modifier) {
            when (progress) {
                Status.Idle -> {
                    if (idleContent == null) Box(Modifier.fillMaxSize()) {
                        AppProgressIndicator(
                            modifier = Modifier.align(
                                Alignment.Center
                            )
                        )
                    }
                    else idleContent()
                }
                Status.Loading -> if (progressContent == null) Box(Modifier.fillMaxSize()) {
                    AppProgressIndicator(
                        modifier = Modifier.align(
                            Alignment.Center
                        )
                    )
                }
                else progressContent()
                // Success has no fallback, so successContent is required.
                Status.Success -> successContent()
                is Status.Failure -> if (failureContent == null) Status(
                    Modifier.fillMaxSize(),
                    error = progress.error,
                    message = progress.message,
                    onRetryClick = onRetryClick
                )
                else failureContent(progress)
            }
        }
    }
}
