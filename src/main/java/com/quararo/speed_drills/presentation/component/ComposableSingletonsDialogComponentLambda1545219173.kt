package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@JvmField
var lambda1545219173: Function2<Composer, Int, Unit> =
    ComposableLambdaInstance(1545219173, false, object : Function2<Composer?, Int?, Unit> {
        @Composable
        override fun invoke(
            composer: Composer?,
            _composer: Int?,
        ) {
            // Reads `lambda-255400157` from ComposableSingletonsDialogComponent on every run, and
            // Scaffold's padding goes to that block.
            Scaffold(
                content = ComposableSingletonsDialogComponent.`lambda-255400157`,
            )
        }
    })
