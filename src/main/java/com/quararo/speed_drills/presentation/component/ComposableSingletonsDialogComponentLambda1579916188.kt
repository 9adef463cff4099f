package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val lambda1579916188: @Composable () -> Unit = {
    // Each run fetches `lambda-2011642466` from ComposableSingletonsDialogComponent.
    // Scaffold hands its padding to that block.
    Scaffold(
        content = ComposableSingletonsDialogComponentKt5.lambda_2011642466,
    )
}
