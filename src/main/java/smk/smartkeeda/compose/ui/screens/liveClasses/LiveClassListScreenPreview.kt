package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Scaffold's content slot receives inner padding, which liveClassListScreenSample discards.
 */
internal val liveClassListScreenPreview: @Composable (() -> Unit) = {
    Scaffold(
        content = liveClassListScreenSample
    )
}
