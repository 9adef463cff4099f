/*
 * Full-size version of the compact history item. It draws one map entry as a card, using the key
 * as the index and the value as the time, measured against uiState.questionDurationMillis.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PortraitLayoutHistoryItem(
    private val entry: Map.Entry<Int, Long>,
    private val uiState: TimerScreenUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TimerHistoryCard(
            time = entry.value,
            index = entry.key,
            maxDuration = uiState.questionDurationMillis
        )
    }
}
