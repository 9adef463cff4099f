package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.tertiaryTextColor

@Composable
fun DoubtSheet(
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit,
) {
    // Held with remember, so the typed text survives recomposition but is lost on configuration
    // change.
    var doubt by remember { mutableStateOf("") }

    // imePadding comes before padding so the keyboard inset is added outside the content padding,
    // which keeps the button above the keyboard.
    Column(
        modifier = modifier
            .imePadding()
            .padding(
                horizontal = generalPadding,
                vertical = halfGeneralPadding,
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Text(text = "Write your Doubt", style = MaterialTheme.typography.h2)
        // The field is at least two lines tall and grows with its text, up to 300dp.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp, max = 300.dp),
            value = doubt,
            onValueChange = { doubt = it },
            label = { Text(text = "Write here ....") },
            minLines = 2,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onBackground,
                errorBorderColor = colorThemeRed,
                unfocusedBorderColor = Color.DarkGray,
                errorCursorColor = colorThemeRed,
                unfocusedLabelColor = tertiaryTextColor,
                errorLabelColor = colorThemeRed
            )
        )
        // Spacer counts as a child of spacedBy, so the gap above the button is half + quarter +
        // half padding rather than one half padding.
        Spacer(modifier = Modifier.fillMaxWidth().height(quarterGeneralPadding))
        DrillFilledButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onSubmit(doubt) },
            text = "Raise A Doubt"
        )
    }
}

@Composable
@Preview
private fun WordListBottomSheetPreview() {
    SmartReadTheme {
    }
}

@Composable
@Preview
private fun VocabCountSheetPreview() {
    SmartReadTheme {
    }
}

@Composable
@Preview
private fun PriceBottomSheetPreview() {
    SmartReadTheme {
    }
}

@Composable
@Preview(showBackground = true)
private fun VocabRevisionPreview() {
    SmartReadTheme {
    }
}
