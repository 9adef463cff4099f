package com.quararo.speed_drills.presentation.ui.achievement

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAchivementCompletedComponenetKt {
    /**
     * Reads lambda$_441490549 only when invoked, after object initialization, so its later
     * declaration leaves nothing null.
     */
    internal val `lambda$_470120695`: @Composable () -> Unit = {
        Scaffold(content = `lambda$_441490549`)
    }

    internal val `lambda$_441490549`: @Composable (PaddingValues) -> Unit = {
    }
}
