package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import com.valrobex.material3ui.WindowSize
import smk.smartkeeda.compose.ui.screens.home.components.HighlyRecommendedLayout
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.debug.ThemePreviews

// Previews for the book and highly recommended layouts, plus small helpers
// that read state values used by the main screen and the live card layout.
@ThemePreviews
@Composable
fun BookLayoutPreview() {
    SmartKeedaTheme {
        BookLayout {}
    }
}

@FontScalePreviews
@ThemePreviews
@Composable
fun HighlyRecommendedReview() {
    // Shows only the loading state at compact width; all callbacks are no-ops.
    HighlyRecommendedLayout(
        isLoading = true,
        windowSize= WindowSize.Compact,
        onClick = {},
        onClickNotification = {},
        onClickProfile = {},
        onClickMenu = {},
        onClickTitle = {}
    )
}

/**
 * Returns the inner MutableState, not its IntSize, so callers can write a new size; only the outer
 * state is read here.
 */
private fun readIntSizeState(state: State<MutableState<IntSize>>):MutableState<IntSize> = state.value

private fun isLiveCardExpanded(state:State<Boolean>): Boolean = state.value

private fun isLiveCardVisible(state: State<Boolean>): Boolean = state.value
