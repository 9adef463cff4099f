/*
 * Draws one chapter row: a checkbox that is ticked when the item is in the selected list, next to
 * the chapter name, with both centred vertically.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.quararo.smartread.domain.repositoy.ChapterListItemDto

import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun ChapterItem(
    chapterSelected: List<ChapterListItemDto>,
    item: ChapterListItemDto
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tick comes from contains, so it depends on the item's equals. Because
        // onCheckedChange is null, the checkbox takes no input and only mirrors chapterSelected.
        Checkbox(
            checked = chapterSelected.contains(item),
            onCheckedChange = null
        )
        Text(
            text = item.name,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.onBackground
        )
    }
}
