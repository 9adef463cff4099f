/*
 * Draws the selected-tab highlight as a box moved and sized to the selected tab's position, with a
 * one-dp red border and a 15% alpha red background that share the theme's rounded corner shape.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getRoundedCorner

@Composable
fun SelectedTabIndicator(tabPositions: List<TabPosition>, selectedTab: MutableIntState) {
    // Reading intValue here redraws the indicator whenever the selection changes; the index must
    // lie within tabPositions or the lookup throws.
    Box(
        modifier = Modifier
            .tabIndicatorOffset(
                tabPositions[selectedTab.intValue]
            )
            .fillMaxSize()
            .border(1.dp, colorThemeRed, MaterialTheme.shapes.getRoundedCorner())
            .background(colorThemeRed.copy(alpha = .15f), MaterialTheme.shapes.getRoundedCorner())
    )
}
