package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@JvmField
var lambda1577731260: Function2<Composer, Int, Unit> =
    ComposableLambdaInstance(1577731260, false, object : Function2<Composer?, Int?, Unit> {
        @Composable
        override fun invoke(
            composer: Composer?,
            _composer: Int?,
        ) {
            // `lambda-2013827394` is looked up on ComposableSingletonsDialogComponent at each run
            // and receives Scaffold's padding.
            Scaffold(
                content = ComposableSingletonsDialogComponent.`lambda-2013827394`,
            )
        }
    })
