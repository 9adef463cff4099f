package com.quararo.smartread.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.primaryTextColor

// A row with a title and a dropdown button that lets the user pick a new count
// from the available values or all of them.
@Composable
private fun CountChangeContainer(maxSize:Int, textRes:Int, time:MutableIntState,
    availableTime:IntRange) {
    //To expand the Dropdown Menu
    val expandDropDown = remember { mutableStateOf(false) }
    Row (Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically){
        // The weight lets the title take the spare width, pushing the button to the end.
        Text(stringResource(textRes), Modifier.weight(1f), color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4)

        // The menu shares this Column with the button so it opens anchored next to the button
        // rather than elsewhere in the row.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            //DropdownMenu
            DropdownMenu(
                expanded = expandDropDown.value,
                onDismissRequest = { expandDropDown.value = false },
            ) {
                // Both ends of the range are offered. An empty range leaves "All" as the only
                // choice.
                for (item in availableTime) {
                    DropdownMenuItem(
                        onClick = {
                            time.intValue = item
                            expandDropDown.value = false
                        }
                    ) {
                        Text(text = item.toString(), style = MaterialTheme.typography.subtitle2)
                    }
                }
                // "All" stores maxSize as is, even when it lies outside availableTime.
                DropdownMenuItem(
                    onClick = {
                        time.intValue = maxSize
                        expandDropDown.value = false
                    }
                ) {
                    Text(text = "All", style =  MaterialTheme.typography.subtitle2)
                }
            }

            // Reading time.intValue here recomposes the label whenever a menu item changes the
            // count.
            IconTextButton(
                modifier = Modifier.border(1.dp, MaterialTheme.colors.cardBorderColor, MaterialTheme.shapes.medium),
                icon = Icons.Default.KeyboardArrowUp,
                text = "${time.intValue} News",
                textStyle = MaterialTheme.typography.body1,
                textColor = MaterialTheme.colors.onBackground,
            ) {
                // Toggling instead of always opening means a second tap on the button closes the
                // menu.
                expandDropDown.value = !expandDropDown.value
            }
        }
    }
}
