package com.quararo.smartread.presentation.ui.freeDrills

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status

object ComposableSingletonsFreeDrillQuizScreenKt {

    // Quiz screen with a successful state, no one-off events and a no-op event handler
    internal val `lambda$_393512510`: @Composable (PaddingValues) -> Unit = {
        FreeDrillQuizScreen(DrillUiState(Status.Success), flowOf<DrillMainOneOffEvent>(), {})
    }

    /**
     * Wraps `lambda$_393512510` in a Scaffold. The Scaffold passes its inner padding in, and
     * `lambda$_393512510` ignores it.
     */
    internal val `lambda$_937742912`: @Composable () -> Unit = {
        Scaffold(content = `lambda$_393512510`)
    }
}
