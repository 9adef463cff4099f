package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@JvmField
var lambda1579916188: Function2<Composer, Int, Unit> =
    ComposableLambdaInstance(1579916188, false, object : Function2<Composer?, Int?, Unit> {
        @Composable
        override fun invoke(
            composer: Composer?,
            _composer: Int?,
        ) {
            // Each run fetches `lambda-2011642466` from ComposableSingletonsDialogComponent.
            // Scaffold hands its padding to that block.
            Scaffold(
                content = ComposableSingletonsDialogComponent.`lambda-2011642466`,
            )
        }
    })
