package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

// Shows the start screen content with demo state and a no-op event handler.
@Composable
fun MarathonDrillStartScaffold(){
    // Scaffold gets no bars or other slots here; only MainContent fills it.
    Scaffold(
        content = {
            MainContent(demoUiState) {

            }
        }
    )
}
