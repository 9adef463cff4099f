/*
 * Provides two UI helpers: a full-width header row that shows a small red bar beside a title, and
 * a scroll-watching helper for lazy lists. The helper remembers a list state and a Boolean flag,
 * and it starts a coroutine that sets the flag from the list's scroll offset. The caller must pass
 * the returned list state to its lazy list for the flag to change.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * When no padding values are passed, the top padding is half plus a quarter of the general padding
 * and the bottom is half; passing values replaces both.
 */
@Composable
fun GeneralGrammarHeader(
    modifier: Modifier = Modifier,
    title: String,
    values: PaddingValues = PaddingValues(
        top = halfGeneralPadding + quarterGeneralPadding,
        bottom = halfGeneralPadding
    )
) {
    // The background comes before the padding, so the padded area is filled with the background
    // colour too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(values),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.Top
    ) {
        // Top alignment keeps this fixed 4 by 20 dp bar level with the first line of a wrapping
        // title.
        Spacer(
            modifier = Modifier
                .width(4.dp)
                .height(20.dp)
                .background(colorThemeRed)
        )
        Text(
            text = title,
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.primaryTextColor
        )
    }
}

@ThemePreviews
@Composable
fun PreviewGeneralGrammarHeader(modifier: Modifier = Modifier) {
    // With an empty title, the preview shows only the bar and the padding.
    GeneralGrammarHeader(title = "")
}

// The flag turns true while the first visible item is scrolled by a positive offset.
@Composable
fun getElevationState(): Pair<LazyListState, MutableState<Boolean>> {
    val state = rememberLazyListState()
    // The flag starts false, which matches an unscrolled list, and remember keeps it across
    // recompositions.
    val showElevation = remember { mutableStateOf(false) }

    // Keyed on the remembered state, this collector starts once and is cancelled when the
    // composable leaves composition.
    LaunchedEffect(state) {
        // Only the offset inside the first visible item is read, not its index, so a list resting
        // exactly on an item boundary yields false.
        snapshotFlow { state.firstVisibleItemScrollOffset }
            .distinctUntilChanged()
            .collect { offset ->
                showElevation.value = offset > 0
            }
    }
    // The pair ties the flag to this exact list state, so both must be used together.
    return Pair(state, showElevation)
}
