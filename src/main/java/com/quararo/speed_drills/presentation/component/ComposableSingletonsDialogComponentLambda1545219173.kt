package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val lambda1545219173: @Composable () -> Unit = {
    // Reads `lambda-255400157` from ComposableSingletonsDialogComponent on every run, and
    // Scaffold's padding goes to that block.
    Scaffold(
        content = ComposableSingletonsDialogComponent7.`lambda-255400157`,
    )
}
