/*
 * Wraps the splash content lambda in a Material Scaffold with no other slots set.
 */
package com.quararo.speed_drills.presentation.ui.splash

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal val splashScaffoldLambda =
    @Composable {
        Scaffold(
            content = splashContentLambda,
        )
    }
