package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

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
