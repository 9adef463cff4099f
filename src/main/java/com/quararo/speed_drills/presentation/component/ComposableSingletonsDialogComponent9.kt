package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDialogComponent9 {
    
val `lambda-739405720`: @Composable () -> Unit = {
    // The content is read from ComposableSingletonsDialogComponent each time this
    // runs, not captured once. Scaffold's padding goes to that block.
    Scaffold(
        content = ComposableSingletonsDialogComponent8.`lambda-637989082`,
    )
}
}
