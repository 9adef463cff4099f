/*
 * Debounces clicks: clickableSingle wraps a clickable whose handler passes through a remembered
 * MultipleEventsCutter. The cutter runs an event only when at least 300 ms have passed since the
 * previous call.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

// Lets through one event per window; events that come sooner after the last one are dropped.
interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)

    companion object
}

fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter = MultipleEventsCutterImpl()

private class MultipleEventsCutterImpl : MultipleEventsCutter {
    private var lastEventTimeMs: Long = 0

    override fun processEvent(event: () -> Unit) {
        val now = System.currentTimeMillis()
        // Every call resets the window, even a dropped one, so taps at 0, 200 and 400 ms run only
        // the first.
        if (now - lastEventTimeMs >= 300L) event.invoke()
        lastEventTimeMs = now
    }
}

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    disableIndication: Boolean = false,
    onClick: () -> Unit
) = composed {
    // remember keeps one cutter per composition of the modifier, so the window survives
    // recomposition.
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }
    clickable(
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        interactionSource = remember { MutableInteractionSource() },
        indication = if (disableIndication) null else ripple(),
        onClick = { multipleEventsCutter.processEvent { onClick() } }
    )
}
