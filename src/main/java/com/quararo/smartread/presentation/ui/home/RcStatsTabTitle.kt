/*
 * Renders a tab's textValue as centred h2 text in the theme's primaryTextColor, so every
 * RcStatsTab title uses the same style.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.quararo.smartread.utils.RcStatsTab
import smk.smartkeeda.ui.theme.primaryTextColor

@Composable
fun RcStatsTabTitle(rcStatsTab: RcStatsTab) {
    Text(
        text = rcStatsTab.textValue,
        color = MaterialTheme.colors.primaryTextColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h2,
    )
}
