/*
 * Forces left-to-right layout for the wrapped composable by overriding LocalLayoutDirection,
 * whatever direction the surrounding composition would pass down.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

internal class LtrLayoutContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    fun Content(){
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
            content = content
        )
    }
}
