/*
 * Keeps composable lambdas as single shared instances in an object: a lazy-grid item that adds
 * bottom space, and a preview that wraps empty content in a Scaffold.
 */
package com.quararo.speed_drills.presentation.ui.achievement

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import smk.smartkeeda.ui.theme.generalPadding

internal object ComposableSingletonsAchievementScreen {
    /**
     * The LazyGridItemScope receiver lets this lambda be passed directly as a grid item's content,
     * adding a gap of generalPadding height.
     */
    internal val gridBottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(generalPadding))
    }

    internal val emptyScaffoldContent: @Composable (PaddingValues) -> Unit = {
    }

    /**
     * Reads emptyScaffoldContent, which is declared above and so already set.
     */
    internal val emptyScaffoldPreview: @Composable () -> Unit = {
        Scaffold(content = emptyScaffoldContent)
    }
}
