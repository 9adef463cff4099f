/*
 * Renders the drill at a given index with PreviousDrillLayout and an action built from the event
 * callback.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import smk.smartkeeda.domain.entities.LiveDrill

private class PreviousDrillItem(
    private val items: List<LiveDrill>,
    private val event: (LiveClassListEvent) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keying remember on both event and item drops the cached action when either one changes.
        val action = remember(event, item) { PreviousDrillAction(event, item) }
        PreviousDrillLayout(item, action)
    }
}
