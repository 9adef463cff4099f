package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * A sample live class screen with empty state, shown as this Scaffold's content.
 */
internal val liveClassMainScreenPreview: @Composable (() -> Unit) = {
    Scaffold(
        content = { LiveClassMainScreen(state = LiveClassMainUiState(), onEvent = {}) }
    )
}
