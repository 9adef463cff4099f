package com.quararo.smartread.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.valrobex.material3ui.SwitchM3
import smk.smartkeeda.ui.component.BottomSheetTopBar
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * newsCount is handed on as mutable state, so a caller that passes its own state can read the
 * chosen count when onclick fires.
 */
@Composable
fun CaVocabCountSheet(
    modifier: Modifier = Modifier, newsCount: MutableIntState = mutableIntStateOf(2),
    maxCount: Int, isEnglishLanguage: Boolean = true, isLanguageEnabled: Boolean = true,
    onLanguageSwitch: (isEnglish: Boolean) -> Unit = {}, onclick: () -> Unit,
) {
    Column(modifier = modifier.padding(bottom = generalPadding)) {
        BottomSheetTopBar(
            title = "CA MockDrill Pro", isEnabled = false,
            padding = PaddingValues(horizontal = generalPadding)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding)
        ) {
            Text(
                text = "Select the number of news you want to read before answering questions related.",
                color = MaterialTheme.colors.secondaryTextColor, style = MaterialTheme.typography.h4
            )
            Spacer(modifier = Modifier.height(halfGeneralPadding))
            Column {
                // The upper bound is capped at 8, so a maxCount of 12 offers 1..8 and a maxCount
                // of 5 offers 1..5; a maxCount below 1 gives an empty range.
                CountChangeContainer(maxCount, R.string.news_count, newsCount, 1..maxCount.coerceAtMost(8))
                // A fixed 52dp row height keeps the label and switch row the same height whatever
                // the switch draws.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = quarterGeneralPadding)
                        .height(52.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Language Hindi", color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    // RoundedCornerShape(50) rounds each corner by 50 percent, so at 26dp high the
                    // switch is clipped to a pill outline.
                    Box(
                        modifier = Modifier
                            .height(26.dp)
                            .clip(RoundedCornerShape(50)), contentAlignment = Alignment.TopStart
                    ) {
                        // The switch is on for Hindi, so the callback receives the inverted value as the English flag
                        SwitchM3(
                            !isEnglishLanguage, { onLanguageSwitch(!it) }, Modifier,
                            uncheckedTrackColor = MaterialTheme.colors.onBackground.copy(0.2f),
                            uncheckedBoarderColor = Color.Transparent,
                            enabled = isLanguageEnabled,
                            checkedTrackColor = colorThemeRed
                        )
                    }
                }
            }
            // The border and the 2 percent tint share the medium shape, so the tinted fill stays
            // inside the rounded border.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, colorThemeRed, MaterialTheme.shapes.medium)
                    .background(colorThemeRed.copy(0.02f), MaterialTheme.shapes.medium)
                    .padding(halfGeneralPadding), contentAlignment = Alignment.TopStart
            ) {
                // This warns that the count is fixed once Continue is pressed.
                Text(
                    text = "Note :- Once you click 'Continue', you won't be able to change " +
                            "the news count later.",
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.body1
                )
            }
            // onclick fires without arguments, so any chosen count or language has to come from
            // state the caller holds.
            DrillFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = halfGeneralPadding),
                text = "Continue", onClick = { onclick() })
        }
    }
}
