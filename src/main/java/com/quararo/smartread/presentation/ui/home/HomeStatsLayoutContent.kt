/*
 * Shows a column of stat rows built with DetailLayout, in order: words learned, reading speed,
 * reading skills. The texts and the mode flag are read-only constructor values, so new values need
 * a new instance. Only the first row takes clicks, and a click just sets the shared sheet flag.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import com.quararo.smartread.R
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * This class only ever sets wordLearntSheetState to true and never resets it.
 */
class HomeStatsLayoutContent(
    private val learntWordsText: AnnotatedString,
    private val isRcLiteMode: Boolean,
    private val wordSpeedText: AnnotatedString,
    private val skillText: AnnotatedString,
    private val wordLearntSheetState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // The gap between rows is half plus quarter general padding, so three quarters of it.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                halfGeneralPadding + quarterGeneralPadding
            ),
            horizontalAlignment = Alignment.Start
        ) {
                // remember has no keys, so the first lambda, and the state it captured, stays in
                // use here even if a later instance passes a different state.
                DetailLayout(
                    icon = R.drawable.clat_home_icon_1,
                    textOne = "Words Learned till date",
                    textTwo = learntWordsText,
                    onClick = remember { { wordLearntSheetState.value = true } },
                )
            // Reading speed is not shown in lite mode
            if (!isRcLiteMode) {
                DetailLayout(
                    icon = R.drawable.clat_home_icon_2,
                    textOne = "My Reading Speed",
                    textTwo = wordSpeedText
                )
            }
            // The skills row always shows, comes last and has no click handler.
            DetailLayout(
                icon = R.drawable.clat_home_icon_3,
                textOne = "My Reading Skills",
                textTwo = skillText
            )
        }
    }
}
