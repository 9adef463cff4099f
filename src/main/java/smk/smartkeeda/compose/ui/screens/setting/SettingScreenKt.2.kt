package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import smk.smartkeeda.compose.util.SettingScreenInterface
import smk.smartkeeda.ui.theme.getColorButton
import smk.smartkeeda.ui.theme.getColorButtonDisabled

// Theme option row: tapping the row or its radio button selects the lowercased theme name.
@Composable
fun RadioButton(selcted: MutableState<String>, item: String, clicks: SettingScreenInterface) {
    // The row click and the radio click send the same lowercased value, so tapping either one
    // selects the theme.
    Row(
        modifier = Modifier
            .clickable(
                onClick = {
                    clicks.onThemeSelected(item.lowercase(Locale.ROOT))
                })
            .padding(start = 50.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically){

        // weight(1f) gives the label the remaining width, which pushes the radio button to the end
        // of the row.
        Text(
            text = item,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style = MaterialTheme.typography.body1
        )
        // Shows as selected only when the stored value equals the lowercased item, so the stored
        // theme must be lowercase. Locale.ROOT makes the lowercasing independent of the device
        // locale, so both sides match.
        RadioButton(
            selected = selcted.value == item.lowercase(Locale.ROOT),
            onClick = {
                clicks.onThemeSelected(item.lowercase(Locale.ROOT) )
            },
            enabled = true,
            colors = RadioButtonDefaults.colors(
                selectedColor = getColorButton(MaterialTheme.colors),
                unselectedColor = getColorButtonDisabled(MaterialTheme.colors)
            )
        )
    }
}
