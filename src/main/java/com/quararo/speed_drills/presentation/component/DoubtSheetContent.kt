/*
 * Renders DoubtSheet so it can be placed as scaffold content.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

@ExperimentalMaterialApi
@Composable
internal fun DoubtSheetContent(it: PaddingValues) {
    // The trailing lambda passed to DoubtSheet is empty, so calling it does nothing.
    DoubtSheet {}
}
