package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.runtime.State
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.shared.util.TimeHelper

/**
 * Tapping a live drill starts it.
 */
class LiveDrillAction(
    private val event: (LiveClassListEvent) -> Unit,
    private val item: LiveDrill
) : () -> Unit {
    override fun invoke() = event(LiveClassListEvent.NavigateDrillStart(item))
}

/**
 * Tapping a previous drill opens its solutions.
 */
class PreviousDrillAction(
    private val event: (LiveClassListEvent) -> Unit,
    private val item: LiveDrill
) : () -> Unit {
    override fun invoke() = event(LiveClassListEvent.NavigateToSolution(item))
}

/**
 * The time shown on an upcoming drill: the countdown to its start while its timer runs, else its
 * start time.
 */
class UpcomingDrillAction(
    private val timerState: State<Long>?,
    private val item: LiveDrill,
    private val uiState: LiveClassListUiState
) : () -> String {
    override fun invoke(): String =
        timerState?.let { TimeHelper.offlineTimer(it.value, showWithText = true) } ?: item.getDisplayTime()
}
