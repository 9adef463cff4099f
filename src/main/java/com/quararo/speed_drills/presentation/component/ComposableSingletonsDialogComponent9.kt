package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object ComposableSingletonsDialogComponent9 {
    @JvmField
    var `lambda-739405720`: Function2<Composer, Int, Unit> =
        ComposableLambdaInstance(-739405720, false, object : Function2<Composer?, Int?, Unit> {
            @Composable
            override fun invoke(
                composer: Composer?,
                _composer: Int?,
            ) {
                // The content is read from ComposableSingletonsDialogComponent each time this
                // runs, not captured once. Scaffold's padding goes to that block.
                Scaffold(
                    content = ComposableSingletonsDialogComponent.`lambda-637989082`,
                )
            }
        })
}
