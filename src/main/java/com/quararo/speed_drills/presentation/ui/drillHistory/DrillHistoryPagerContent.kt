/*
 * Builds the lambda a pager calls for each page index. The lambda shows the history list for that
 * page and turns a tapped item into a NavigateToDrillResult event. The event's args come from
 * toResultArgs with the quiz type fixed by the page. Any index other than 0 or 1 draws nothing.
 */
package com.quararo.speed_drills.presentation.ui.drillHistory

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quararo.speed_drills.domain.entities.DrillHistory
import com.quararo.speed_drills.utils.QuizType

// Page 0 lists solo drills, page 1 marathon drills.
internal fun drillHistoryPagerContent(
    uiState: DrillHistoryUiState,
    event: (DrillHistoryEvent) -> Unit
): @Composable PagerScope.(page: Int) -> Unit = { page ->
        when (page) {
            0 -> {
                // Keyed on event, so the click handler is rebuilt only when the callback changes.
                val onItemClick = remember(event) {
                    { drillHistory: DrillHistory ->
                        event(DrillHistoryEvent.NavigateToDrillResult(drillHistory.toResultArgs(QuizType.SoloDrill)))
                    }
                }
                DrillListUi(list = uiState.soloDrillHistory, onItemClick = onItemClick)
            }
            1 -> {
                // Same as page 0, but the args are tagged MarathonDrill by the page, not by the
                // item's own type field.
                val onItemClick = remember(event) {
                    { drillHistory: DrillHistory ->
                        event(
                            DrillHistoryEvent.NavigateToDrillResult(
                                drillHistory.toResultArgs(
                                    QuizType.MarathonDrill
                                )
                            )
                        )
                    }
                }
                DrillListUi(list = uiState.marathonDrillHistory, onItemClick = onItemClick)
            }
        }
}
