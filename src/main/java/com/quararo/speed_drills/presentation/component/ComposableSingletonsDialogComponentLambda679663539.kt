package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val lambda679663539: @Composable () -> Unit = {
    // This uses the lambda1223893941 field on ComposableSingletonsDialogComponent, read at
    // each run, and passes it Scaffold's padding.
    Scaffold(
        content = lambda1223893941,
    )
}
