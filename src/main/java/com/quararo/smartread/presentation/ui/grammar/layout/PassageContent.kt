/*
 * Shows a passage's summary through PassageLayoutFromTop at full width with horizontal general
 * padding, passing the caller's expand state through so the caller opens or closes it by writing
 * that flag.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.quararo.smartread.domain.entities.PassageModel
import smk.smartkeeda.ui.theme.generalPadding

@Composable
fun PassageContent(
    passage: PassageModel,
    passageExpandState: MutableState<Boolean>,
) {
    PassageLayoutFromTop(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding),
        passage.summary,
        passageExpandState,
    )
}
