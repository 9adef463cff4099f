/*
 * Places a Material Scaffold whose content slot adds nothing, so only the scaffold's default
 * surface is drawn.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@ExperimentalMaterialApi
@Composable
internal fun SheetScaffoldFirst() {
    Scaffold(
        content = {
        }
    )
}
