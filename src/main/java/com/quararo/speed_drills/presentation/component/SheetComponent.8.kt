package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.GeneralPadding
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.TertiaryTextColor

// Sheet with a text field for writing a doubt and a button that submits the typed text.
@Composable
fun DoubtSheet(
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit
) {
    // Keeps the typed text across recompositions only; it starts empty when the sheet enters
    // composition.
    var doubt by remember { mutableStateOf("") }
    // imePadding comes first so the whole column, including the button, sits above the keyboard.
    Column(
        modifier = modifier
            .imePadding()
            .padding(horizontal = GeneralPadding)
            .padding(top = HalfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(HalfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Write your Doubt",
            style = MaterialTheme.typography.h2
        )
        // Grows with its content from 60 dp up to 300 dp, then scrolls inside the field.
        OutlinedTextField(
            value = doubt,
            onValueChange = {
                doubt = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(60.dp, 300.dp),
            label = { Text("Write doubt here") },
            minLines = 2,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onBackground,
                errorCursorColor = ColorThemeRed,
                unfocusedBorderColor = Color.DarkGray,
                errorBorderColor = ColorThemeRed,
                unfocusedLabelColor = TertiaryTextColor,
                errorLabelColor = ColorThemeRed
            )
        )
        // With spacedBy, the gap above the button is the half gap, plus this quarter height, plus
        // another half gap.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(QuarterGeneralPadding)
        )
        // Passes the text exactly as typed, so it may be empty or whitespace-only, and the field
        // keeps its content after submitting.
        DrillFilledButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onSubmit(doubt)
            },
            text = "Raise A Doubt"
        )
    }
}
