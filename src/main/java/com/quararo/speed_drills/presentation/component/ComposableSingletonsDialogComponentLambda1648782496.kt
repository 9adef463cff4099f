package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val lambda1648782496: @Composable () -> Unit = {
    // `lambda-1148235298` is read from ComposableSingletonsDialogComponent when this runs
    // and gets Scaffold's padding.
    Scaffold(
        content = ComposableSingletonsDialogComponentKt2.lambda_1148235298,
    )
}
