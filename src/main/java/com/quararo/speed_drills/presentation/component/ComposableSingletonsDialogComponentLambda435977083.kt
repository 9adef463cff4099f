package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

@JvmField
var lambda435977083: Function2<Composer, Int, Unit> =
    ComposableLambdaInstance(435977083, false, object : Function2<Composer?, Int?, Unit> {
        @Composable
        override fun invoke(
            composer: Composer?,
            _composer: Int?,
        ) {
            // This is the same white close icon as lambda1491402541. With a null
            // contentDescription, accessibility services skip it as decorative.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White,
            )
        }
    })
