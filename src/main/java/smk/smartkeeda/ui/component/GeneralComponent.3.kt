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
import smk.smartkeeda.ui.GenericStatus

// Crossfades between idle, loading, success and failure content of a status.
@Composable
fun <T> CrossFadeLayoutG(
    modifier: Modifier = Modifier,
    status: GenericStatus<out T>,
    spec: FiniteAnimationSpec<Float> = tween(200),
    onRetryClick: () -> Unit,
    idleContent: (@Composable BoxScope.() -> Unit)? = null,
    progressContent: (@Composable BoxScope.() -> Unit)? = null,
    failureContent: (@Composable BoxScope.(GenericStatus.Failure) -> Unit)? = null,
    successContent: @Composable BoxScope.(T) -> Unit
) {
    // The caller's modifier goes on the inner Box rather than on Crossfade, so each fading child
    // gets full width first and then the caller's modifier.
    Crossfade(
        targetState = status, modifier = Modifier, animationSpec = spec,
        label = ""
    ) {
        Box(modifier = Modifier.fillMaxWidth().then(modifier), contentAlignment = Alignment.TopStart) {
            // Branch on the crossfade's own state, not on status, so the outgoing content keeps
            // drawing its old state while it fades out.
            when (it) {
                is GenericStatus.Idle -> {
                    // Idle falls back to the progress content, then to a centered indicator.
                    idleContent?.invoke(this)
                        ?: progressContent?.invoke(this)
                        ?: Box(modifier = Modifier.fillMaxSize()) {
                            // The fallbacks run only when the lambdas are null, because a non-null
                            // invoke yields Unit.
                            AppProgressIndicator(Modifier.align(Alignment.Center))
                        }
                }

                is GenericStatus.Loading -> {
                    if (progressContent != null) {
                        progressContent()
                    } else {
                        Box(modifier = Modifier.fillMaxSize()) {
                            AppProgressIndicator(Modifier.align(Alignment.Center))
                        }
                    }
                }

                is GenericStatus.Success -> {
                    successContent(it.data)
                }

                is GenericStatus.Failure -> {
                    // onRetryClick is used only by this default failure view.
                    if (failureContent == null) {
                        Status(
                            Modifier.fillMaxSize(),
                            it.error,
                            it.message,
                            onRetryClick
                        )
                    } else {
                        failureContent(it)
                    }
                }
            }
        }
    }
}
