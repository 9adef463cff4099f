/*
 * Renders the live drill at a given index, pairing it with an action built from the event
 * callback.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import smk.smartkeeda.domain.entities.LiveDrill

private class LiveDrillItem(
    private val items: List<LiveDrill>,
    private val event: (LiveClassListEvent) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Remembered per event and item, so recomposition reuses the action until either changes.
        val action = remember(event, item) { LiveDrillAction(event, item) }
        LiveDrillLayout(item, action)
    }
}
