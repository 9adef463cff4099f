package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.valrobex.material3ui.SwitchM3
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Holds no state of its own: the switch shows only what isEnglish says, so the caller must update
 * isEnglish from onSelection or the switch will not move.
 */
@Composable
fun LanguageSelectionSheet(isEnglish: Boolean, onSelection: (Int) -> Unit, onContinueClick: () -> Unit){
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // SpaceBetween puts the label at the start and the switch at the end.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding, vertical = quarterGeneralPadding)
            .height(52.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ){
            Text("Language Hindi",
                style = MaterialTheme.typography.h4)
            // RoundedCornerShape(50) means 50 percent corners, which makes a 26dp pill that clips
            // the switch inside the 52dp row.
            Box(modifier = Modifier
                .height(26.dp)
                .clip(RoundedCornerShape(50)),
                contentAlignment = Alignment.TopStart
            ){
                // The switch is on when Hindi is selected; it reports 1 when switched on, 0 when off.
                SwitchM3(checked = !isEnglish,{
                    if(it)
                        onSelection(1) else onSelection(0)
                },
                    modifier = Modifier,
                    checkedTrackColor = colorThemeRed, unCheckedTrackColor = Color.DarkGray, disabledTrackColor = Color.DarkGray )
            }
        }

        // Continue passes no selection, so the caller must already hold the choice from
        // onSelection.
        DrillFilledButton(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding, vertical = 0.dp)
            .padding(bottom = halfGeneralPadding),
            text = "Continue") {
            onContinueClick()
        }
    }
}
