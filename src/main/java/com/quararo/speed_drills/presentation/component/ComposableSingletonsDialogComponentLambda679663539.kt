package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@JvmField
var lambda679663539: Function2<Composer, Int, Unit> =
    ComposableLambdaInstance(679663539, false, object : Function2<Composer?, Int?, Unit> {
        @Composable
        override fun invoke(
            composer: Composer?,
            _composer: Int?,
        ) {
            // This uses the lambda1223893941 field on ComposableSingletonsDialogComponent, read at
            // each run, and passes it Scaffold's padding.
            Scaffold(
                content = ComposableSingletonsDialogComponent.lambda1223893941,
            )
        }
    })
