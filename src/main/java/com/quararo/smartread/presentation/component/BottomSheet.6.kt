package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import com.valrobex.material3ui.SwitchM3
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
fun LanguageSelectionSheet(
    isHindi: Boolean,
    chapters: List<ChapterListItemDto> = emptyList(),
    filteredChapters: MutableList<ChapterListItemDto> = mutableListOf(),
    showChapters: Boolean = false,
    onSelection: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = generalPadding, vertical = quarterGeneralPadding).height(52.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Language Hindi",
                style = MaterialTheme.typography.h4,
            )
            // RoundedCornerShape(50) is percent-based, so the 26.dp-tall box clips the switch to a
            // pill.
            Box(
                modifier = Modifier.height(26.dp).clip(RoundedCornerShape(50)),
                contentAlignment = Alignment.TopStart
            ) {
                // Checked means isHindi is false, so the switch is driven by the inverse of the
                // flag.
                SwitchM3(
                    !isHindi, {
                        // Inverting back means onSelection receives the new isHindi value, not the
                        // raw switch state.
                        onSelection(!it)
                    }, Modifier,
                    thumbColor = Color.DarkGray,
                    checkedThumbColor = Color.DarkGray,
                    checkedTrackColor = colorThemeRed,
                )
            }
        }
        // The chapter list appears only when showChapters is true, between the language row and
        // the button.
        if (showChapters) {
            Spacer(Modifier.height(halfGeneralPadding))
            // The same mutable filteredChapters instance is handed on. The defaults are fresh
            // empty lists on each call without arguments.
            ChapterSelection(
                filteredChapters, chapters
            )
        }
        DrillFilledButton(
            Modifier.fillMaxWidth().padding(horizontal = generalPadding).padding(bottom = halfGeneralPadding),
            text = "Continue",
            onClick = onContinueClick
        )
    }

}
