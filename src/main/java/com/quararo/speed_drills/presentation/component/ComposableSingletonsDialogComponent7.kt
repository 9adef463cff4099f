package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object ComposableSingletonsDialogComponent7 {
    @JvmField
    var `lambda-255400157`: Function3<PaddingValues, Composer, Int, Unit> =
        ComposableLambdaInstance(
            -255400157, false,
            object : Function3<PaddingValues, Composer, Int, Unit> {
                @Composable
                override fun invoke(
                    it: PaddingValues,
                    composer: Composer,
                    _composer: Int,
                ) {
                    // Starts true, survives recomposition, and only the dialog below can change
                    // it.
                    val state = remember { mutableStateOf<Boolean>(value = true) }
                    // onSkip does nothing here, so a skip changes no outside state.
                    SkipDialog(state, onSkip = {})
                }
            })
}
