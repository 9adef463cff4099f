/*
 * Content slot handed to the splash Scaffold; it renders MainContent for whatever padding the
 * Scaffold passes in.
 */
package com.quararo.speed_drills.presentation.ui.splash

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal val splashContentLambda =
    @Composable {
        padding: PaddingValues ->
        MainContent()
    }
