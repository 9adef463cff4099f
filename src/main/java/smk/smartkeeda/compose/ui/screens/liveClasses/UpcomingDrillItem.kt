/*
 * Renders the upcoming drill at an index, collecting its timer flow from the UI state for its
 * action.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import smk.smartkeeda.domain.entities.LiveDrill

internal class UpcomingDrillItem(
    private val items: List<LiveDrill>,
    private val uiState: LiveClassListUiState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Drills without a timer flow get no timer state
        val timerState = uiState.timerFlow[item.id]?.collectAsState(0L)
        // The keys recreate the action whenever the timer state, item or uiState differs.
        val action = remember(timerState, item, uiState) { UpcomingDrillAction(timerState, item, uiState) }
        UpcomingDrillLayout(item, action)
    }
}
