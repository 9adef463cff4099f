package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal object ComposableSingletonsDialogComponent8 {
    @JvmField
    var `lambda-637989082`: Function3<PaddingValues, Composer, Int, Unit> =
        ComposableLambdaInstance(
            -637989082, false,
            object : Function3<PaddingValues, Composer, Int, Unit> {
                // The body is empty and the padding is ignored, so a Scaffold using this block
                // gets an empty content area.
                @Composable
                override fun invoke(
                    it: PaddingValues,
                    composer: Composer,
                    _composer: Int,
                ) {
                }
            })
}
