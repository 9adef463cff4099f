/*
 * Draws the plan's book detail block with a modifier from the caller and turns a tap on it into a
 * NavigateToBook event sent through onEvent.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState

class MidContentBookDetail(
    private val uiState: NewPlanMainUiState,
    private val onEvent: (NewPlanMainUiEvent) -> Unit,
) {
    @Composable
    operator fun invoke(bookModifier: Modifier) {
        BookDetailLayout(
            modifier = bookModifier,
            detail = uiState.bookDetail,
            onClick = {
                onEvent(
                    NewPlanMainUiEvent.NavigateToBook
                )
            }
        )
    }
}
