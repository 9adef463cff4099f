/*
 * Renders one pager page for the scrollable tab layout. It picks a revision list or the mastery
 * layout by the category at tabTitles[page]. Unlike the double tab version, it passes no modifiers
 * and draws no elevation overlay.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.utils.RevisionCategories

@Composable
internal fun PagerScope.ScrollableTabLayoutPageContent(
    uiState: HomeUiState,
    onEvent: (HomeEvent) -> Unit,
    tabTitles: State<List<RevisionCategories>>,
    page: Int
) = when (val category = tabTitles.value[page]) {
    // Vocab and combo pages share uiState.status and differ only in their item list.
    RevisionCategories.VocabRevision -> {
        RevisionLayout(
            status = uiState.status,
            items = uiState.vocabRevision,
            onEvent = onEvent
        )
        // Each branch ends in Unit so that the expression-bodied when gives the function a Unit
        // result, whatever the layout call returns.
        Unit
    }

    RevisionCategories.ComboRevision -> {
        RevisionLayout(
            status = uiState.status,
            items = uiState.comboRevision,
            onEvent = onEvent
        )
        Unit
    }

    // Mastery gets the full uiState and the same onEvent, so its clicks go through the same
    // handler as the revision pages.
    RevisionCategories.MasteryTest -> {
        MasteryLayout(
            uiState = uiState,
            onEvent = onEvent,
        )
        Unit
    }
}
