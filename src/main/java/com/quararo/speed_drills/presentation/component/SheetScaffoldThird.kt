/*
 * Like SheetScaffoldFirst, this places a Material Scaffold with an empty content lambda, which
 * leaves only its default surface.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@ExperimentalMaterialApi
@Composable
internal fun SheetScaffoldThird() {
    Scaffold(
        content = {
        }
    )
}
