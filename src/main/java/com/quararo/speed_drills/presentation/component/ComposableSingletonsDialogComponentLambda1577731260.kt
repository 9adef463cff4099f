package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val lambda1577731260: @Composable () -> Unit = {
    // `lambda-2013827394` is looked up on ComposableSingletonsDialogComponent at each run
    // and receives Scaffold's padding.
    Scaffold(
        content = ComposableSingletonsDialogComponent6.`lambda-2013827394`,
    )
}
