/*
 * Draws a select-all row whose checkbox and label both read one shared MutableState flag. Nothing
 * here writes to the flag; the row only redraws when its value changes.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun SelectAllItem(
    isAllSelected : MutableState<Boolean>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onCheckedChange leaves this checkbox display-only.
        Checkbox(
            checked = isAllSelected.value,
            onCheckedChange = null
        )
        // The label follows the same flag: true shows Clear Selection, false shows Select All.
        Text(
            text = if (isAllSelected.value) "Clear Selection" else "Select All",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.onBackground
        )
    }
}
