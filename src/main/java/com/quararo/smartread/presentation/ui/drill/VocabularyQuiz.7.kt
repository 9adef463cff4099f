package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.srTextBlueColor

// This part of the vocabulary quiz screen draws a single answer option row, together with
// the custom checkbox that sits beside each choice and shows whether it was picked or is correct.

@Composable
private fun OptionLayout(
    options: Options,
    isAnswered: Boolean,
    optionIndex: OptionIndex,
    isEnglish: Boolean = true,
    correctIndex: OptionIndex,
    onOptionSelected: ((OptionIndex) -> Unit)? = null
) {
    // Only the row matching optionIndex gets a coloured border. When isAnswered it is blue whether
    // right or wrong; otherwise it is green for the correct index and red for a wrong one.
    val borderColor = if (optionIndex == options.index) {
        if (options.index == correctIndex) {
            if (isAnswered) srTextBlueColor else correctColor
        } else {
            if (isAnswered) srTextBlueColor else colorThemeRed
        }
    } else {
        // Unselected rows get a faint outline of onBackground at 18% alpha.
        MaterialTheme.colors.onBackground.copy(0.18f)
    }
    // While isAnswered, tapping the selected row sends OptionIndex.None and tapping another sends
    // its index, so a choice can be cleared or changed. Otherwise clicks work only while
    // optionIndex is None, so the first pick locks every row. A null onOptionSelected disables
    // both modes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, shape = MaterialTheme.shapes.small)
            .then(
                if (isAnswered) Modifier.clickable(
                    enabled = onOptionSelected != null,
                    onClick = {
                        if (optionIndex == options.index) onOptionSelected?.invoke(OptionIndex.None)
                        else onOptionSelected?.invoke(options.index)
                    })
                else Modifier.clickableSingle(
                    enabled = optionIndex == OptionIndex.None && onOptionSelected != null,
                    onClick = {
                        onOptionSelected?.invoke(options.index)
                    })
            )
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // The checkbox appears only while isAnswered is false, the same mode in which a pick locks
        // the row.
        if (!isAnswered) {
            CustomQuesCheckbox(
                optionIndex == options.index,
                options.index == correctIndex,
            )
        }
        ParseHtml(
            htmlText = if (isEnglish) options.option else options.optionHin,
            linkify = true
        )
    }
}

@Composable
fun CustomQuesCheckbox(isSelected: Boolean, isCorrect: Boolean? = null) {
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.roundedCorner)
            .size(18.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Only a correct selection shows the tick. A selected box with isCorrect false falls
        // through to the plain outline, the same as an unselected one.
        if (isSelected && isCorrect == true) {
            Icon(
                painter = painterResource(R.drawable.green_tick),
                contentDescription = null,
                tint = Color.Unspecified
            )
        } else if (isSelected && isCorrect == null) {
            // A null isCorrect means there is no correctness to show, so a selection is drawn as a
            // filled square inset 4.dp inside the outline.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(1.dp, MaterialTheme.colors.onBackground, MaterialTheme.shapes.roundedCorner),
                contentAlignment = Alignment.TopStart
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp)
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .background(correctColor)
                )
            }
        } else {
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        1.dp,
                        MaterialTheme.colors.onBackground,
                        MaterialTheme.shapes.roundedCorner
                    )
            )
        }
    }
}
