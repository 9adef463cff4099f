package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.quararo.speed_drills.R

/**
 * A public static field with no accessors. Being a var, any caller can replace this block.
 */
@JvmField
var lambda1223893941: Function3<PaddingValues, Composer, Int, Unit> =
    ComposableLambdaInstance(
        1223893941, false,
        object : Function3<PaddingValues, Composer, Int, Unit> {
            @Composable
            override fun invoke(
                it: PaddingValues,
                composer: Composer,
                _composer: Int,
            ) {
                // Starts true and survives recomposition. HowToPlayDialog is the only holder that
                // can change it.
                val skipDialogState =
                    remember { mutableStateOf<Boolean>(value = true) }
                HowToPlayDialog(
                    skipDialogState = skipDialogState,
                    helpText = R.string.marathon_how_this_work
                )
            }
        })
