/*
 * Fades in the new-plan screen body once the state has an initial page, keyed on that readiness;
 * until then the full-size area stays empty. Search box highlight, offset and size are shared with
 * MidContent as mutable state rather than as copied values.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiState
import smk.smartkeeda.ui.theme.topBarHeight

class NewPlanScreenContent(
    private val uiState: NewPlanMainUiState,
    private val isSearchBoxHighlight: MutableState<Boolean>,
    private val searchBoxOffset: MutableState<Offset>,
    private val searchBoxSize: MutableState<IntSize>,
    private val onEvent: (NewPlanMainUiEvent) -> Unit,
    private val bottomBarHeightDelegate: State<MutableIntState>,
) {
    @Composable
    operator fun invoke() {
        val screenModifier = Modifier.fillMaxSize()

        // The fade is keyed on initialPage != null rather than on the page itself, so moving from
        // one non-null page to another does not restart it.
        Crossfade(
            targetState = uiState.initialPage != null,
            modifier = screenModifier,
            label = ""
        ) { isReady ->
            if (isReady) {
                // Top padding keeps the content clear of the top bar; the bottom bar height is
                // unwrapped from both state layers and passed on as a plain Int.
                MidContent(
                    modifier = Modifier
                        .padding(top = topBarHeight)
                        .fillMaxSize(),
                    state = uiState,
                    bottomBarHeight = bottomBarHeightDelegate.value.intValue,
                    searchBoxHighlight = isSearchBoxHighlight,
                    searchBoxOffset = searchBoxOffset,
                    searchBoxSize = searchBoxSize,
                    onEvent = onEvent
                )
            }
        }
    }
}
