package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.midLarge
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.bluePrimary
import smk.smartkeeda.ui.theme.colorButtonSolutionBg
import smk.smartkeeda.ui.theme.colorDivider

// One selectable answer option: its label followed by its items, highlighted when selected.
@Composable
fun Option(
    option: String,
    optionArray: () -> ArrayList<String>,
    isSelected: Boolean,
    select: () -> Unit
){
    // An empty list renders nothing, so the option gets no row and no click target. optionArray is
    // called again for the click label and the items, so it should return the same list each time.
    if (optionArray().size > 0) {
        // Modifier order matters here. Border and background take the shape before clip, and the
        // last padding sits inside the clickable area, so the whole row responds to taps.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    if (isSelected) bluePrimary else MaterialTheme.colors.colorDivider,
                    shapes.midLarge
                )
                .background(
                    if (isSelected) colorButtonSolutionBg
                    else MaterialTheme.colors.surface, shapes.midLarge
                )
                .clip(shapes.midLarge)
                .clickableSingle(onClickLabel = "Option $option is ${optionArray.invoke()}.") {
                    select.invoke()
                }
                .padding(legacyGeneralPadding)
        ) {
            Text(
                text = option,
                style = MaterialTheme.typography.body2,
                modifier = Modifier.padding(end = legacyGeneralPadding)
            )
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                optionArray.invoke().forEach {
                    // Each item goes to SetData through its own lambda and is stacked from the
                    // top.
                    SetData({ it }, true)
                }
            }
        }
    }
}
