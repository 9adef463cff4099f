package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Lays out the question-count section:
// a heading text followed by the bordered question count picker.
@Composable
private fun ChooseQuestionLayout(state: MutableIntState) {
    // The column adds only vertical padding. Each child sets its own horizontal inset, and
    // CenterHorizontally only moves the picker, since the text fills the width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp, vertical = halfGeneralPadding
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "\uD83D\uDCDD Select Number of Questions",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = halfGeneralPadding, vertical = 0.dp
                ),
            color = secondaryTextColor,
            style = MaterialTheme.typography.h4
        )
        // Padding comes first so the clip and border sit inside the inset. Clip and border share
        // the same shape so the outline follows the clipped corners.
        QuestionCountPicker(
            modifier = Modifier
                .padding(
                    horizontal = halfGeneralPadding, vertical = 0.dp
                ).clip(MaterialTheme.shapes.medium).border(
                    width = 2.dp,
                    color = dividerColor,
                    shape = MaterialTheme.shapes.medium,
                ), state = state
        )
    }
}
