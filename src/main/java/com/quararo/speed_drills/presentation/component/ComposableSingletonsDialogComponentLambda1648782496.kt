package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@JvmField
var lambda1648782496: Function2<Composer, Int, Unit> =
    ComposableLambdaInstance(1648782496, false, object : Function2<Composer?, Int?, Unit> {
        @Composable
        override fun invoke(
            composer: Composer?,
            _composer: Int?,
        ) {
            // `lambda-1148235298` is read from ComposableSingletonsDialogComponent when this runs
            // and gets Scaffold's padding.
            Scaffold(
                content = ComposableSingletonsDialogComponent.`lambda-1148235298`,
            )
        }
    })
