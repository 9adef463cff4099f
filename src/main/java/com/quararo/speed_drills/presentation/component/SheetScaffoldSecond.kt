/*
 * Hosts MarathonSheetContent inside a Material Scaffold.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@ExperimentalMaterialApi
@Composable
internal fun SheetScaffoldSecond() {
    // The lambda's it holds the scaffold's inner PaddingValues, which are forwarded to
    // MarathonSheetContent.
    Scaffold(content = {
        MarathonSheetContent(it)
    })
}
