/*
 * Renders one pager page for the double tab layout. It reads the category at the page's index in
 * tabTitles and shows either a revision list or the mastery layout, fed from uiState. Any click in
 * that content is passed back up through onEvent. A downward SDElevationLayout sits at zIndex 2,
 * above the page content at zIndex 1. Both share the same top padding, so the overlay always sits
 * on top of the content.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.utils.RevisionCategories

import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
internal fun PagerScope.DoubleTabLayoutPageContent(
    uiState: HomeUiState,
    onEvent: (HomeEvent) -> Unit,
    tabTitles: State<List<RevisionCategories>>,
    page: Int
) = Box(
    modifier = Modifier
        .fillMaxSize(),
    contentAlignment = Alignment.TopStart
) {
    // Drawing order comes from zIndex, not from call order, so this layer stays above the content
    // even though it is declared first.
    SDElevationLayout(
        modifier = Modifier.zIndex(2f)
            .padding(top = halfGeneralPadding),
        downward = true
    )
    // page must be a valid index into the current tab list, or this indexing throws. Reading
    // State.value here makes the page recompose when the list changes.
    val category = tabTitles.value[page]
    when (category) {
        // The vocab and combo branches differ only in which uiState list they pass. Both share the
        // same status, so loading and error states look alike across both tabs.
        RevisionCategories.VocabRevision -> {
            RevisionLayout(
                modifier = Modifier.zIndex(1f)
                    .padding(top = halfGeneralPadding),
                status = uiState.status,
                items = uiState.vocabRevision,
                onEvent = onEvent,
            )
        }

        RevisionCategories.ComboRevision -> {
            RevisionLayout(
                modifier = Modifier.zIndex(1f)
                    .padding(top = halfGeneralPadding),
                status = uiState.status,
                items = uiState.comboRevision,
                onEvent = onEvent,
            )
        }

        // Mastery receives the whole uiState rather than one list, so it decides itself which
        // fields to read.
        RevisionCategories.MasteryTest -> {
            MasteryLayout(
                modifier = Modifier.zIndex(1f)
                    .padding(top = halfGeneralPadding),
                uiState = uiState,
                onEvent = onEvent,
            )
        }
    }
}
