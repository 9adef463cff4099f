package com.quararo.speed_drills.presentation.ui.achievement

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAchivementCompletedComponenetKt {
    /**
     * Reads emptyScaffoldContent only when invoked, after object initialization, so its later
     * declaration leaves nothing null.
     */
    internal val emptyScaffoldPreview: @Composable () -> Unit = {
        Scaffold(content = emptyScaffoldContent)
    }

    internal val emptyScaffoldContent: @Composable (PaddingValues) -> Unit = {
    }
}
