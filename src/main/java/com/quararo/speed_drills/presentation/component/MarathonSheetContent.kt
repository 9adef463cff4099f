/*
 * Fills MarathonTimeSelectionSheet with fixed arguments so it can be shown as scaffold content.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import smk.smartkeeda.ui.Status

@ExperimentalMaterialApi
@Composable
internal fun MarathonSheetContent(it: PaddingValues) {
    // The arguments are, by position, Status.Success, null, an empty list and three lambdas that
    // do nothing.
    MarathonTimeSelectionSheet(
        Status.Success,
        null,
        listOf(),
        {},
        {},
        {}
    )
}
