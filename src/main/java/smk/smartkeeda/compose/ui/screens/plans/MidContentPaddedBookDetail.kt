/*
 * Renders the same book detail block at full width with half the general horizontal padding, and
 * sends taps as NavigateToBook events.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Same book block as MidContentBookDetail, but it builds its own full-width modifier instead
 * of taking one.
 */
class MidContentPaddedBookDetail(
    private val uiState: NewPlanMainUiState,
    private val onEvent: (NewPlanMainUiEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The modifier is fixed here, so callers cannot change its size or padding;
        // MidContentBookDetail serves cases that need that.
        BookDetailLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding),
            detail = uiState.bookDetail,
            onClick = {
                onEvent(
                    NewPlanMainUiEvent.NavigateToBook
                )
            }
        )
    }
}
