package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.speed_drills.presentation.component.LevelBottomSheet
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.utils.DrillLevel
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.ui.debug.DevicePreviews
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

/**
 * Shows the selected level as a bordered chip; tapping it opens the level sheet. It keeps no level
 * of its own, so the caller must pass the chosen level back in as selectedLevel for the label to
 * change.
 */
@Composable
private fun DrillLevelComponent(
    modifier: Modifier,
    selectedLevel: DrillLevel,
    onLevelSelected: (DrillLevel) -> Unit
) {
    // The sheet layout reads and closes this state itself.
    val isLevelSelectorSheetOpen = remember {
        // Starts closed. Plain remember survives recomposition but not recreation, so an open
        // sheet comes back closed after a configuration change.
        mutableStateOf(false)
    }
    BottomSheetLayout(
        isSheetOpen = isLevelSelectorSheetOpen,
        sheetContent = {
            LevelBottomSheet(
                selectedLevel = selectedLevel,
                onLevelSelected = { onLevelSelected(it) }
            )
        }
    )
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.roundedCorner)
            .border(1.dp, Color.White, MaterialTheme.shapes.roundedCorner)
            .padding(horizontal = quarterGeneralPadding, vertical = 2.dp)
            .padding(start = quarterGeneralPadding)
            .clickable {
                // Only opens the sheet; closing is left to the sheet layout.
                isLevelSelectorSheetOpen.value = true
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = selectedLevel.text,
            style = MaterialTheme.typography.subtitle1,
            fontSize = 10.sp
        )
        Icon(
            modifier = Modifier.size(19.dp),
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            tint = colorThemeRed
        )
    }
}

@Composable
private fun UpgradeNowPreview() {
    SpeedDrillsTheme {
        UpgradePlanLayout(false, 0) {}
    }
}

@DevicePreviews
@FontScalePreviews
@Composable
private fun HomeScreenPreview() {
    SpeedDrillsTheme {
        HomeScreen()
    }
}
