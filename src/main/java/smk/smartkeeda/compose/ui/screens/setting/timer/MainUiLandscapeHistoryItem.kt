/*
 * Draws one history map entry as a compact card. The key becomes the card's index and the value
 * its time, measured against uiState.questionDurationMillis.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class MainUiLandscapeHistoryItem(
    private val entry: Map.Entry<Int, Long>,
    private val uiState: TimerScreenUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TimerHistoryCardCompact(
            time = entry.value,
            index = entry.key,
            maxDuration = uiState.questionDurationMillis
        )
    }
}
