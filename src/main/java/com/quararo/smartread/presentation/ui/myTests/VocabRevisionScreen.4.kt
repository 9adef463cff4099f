package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.utils.RevisionCategories
import smk.smartkeeda.ui.component.ScrollableTabLayout as GeneralScrollableTabLayout

// Scrollable tab layout: builds the list of revision tabs from the UI state,
// shows them in an animated container with a pager, and moves the pager to
// the initial category.
@Composable
private fun ScrollableTabLayout(
    uiState: HomeUiState,
    initialCategory: RevisionCategories?,
    onEvent: (HomeEvent) -> Unit
) {
    // With no keys, produceState runs only once, so the tabs reflect uiState at first composition.
    // VocabRevision is always present; the other two tabs appear only when their lists are
    // non-empty.
    val tabTitles by produceState(initialValue = emptyList<RevisionCategories>()) {
        value = listOfNotNull(
            RevisionCategories.VocabRevision,
            RevisionCategories.ComboRevision.takeIf { uiState.comboRevision.isNotEmpty() },
            RevisionCategories.MasteryTest.takeIf { uiState.masteryList.isNotEmpty() })
    }

    // The list starts empty, so this hides the pager until produceState has filled it.
    AnimatedVisibility(
        visible = tabTitles.isNotEmpty(),
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn()
    ) {
        val pagerState = rememberPagerState(pageCount = { tabTitles.size })

        // Move to the requested category once, if it is one of the tabs
        LaunchedEffect(Unit) {
            // indexOf gives -1 for a category without a tab, such as ComboRevision when its list
            // is empty. Null also maps to -1, so the pager stays on page 0.
            val initialPage = initialCategory?.let { tabTitles.indexOf(it) } ?: -1
            if (initialPage >= 0) {
                pagerState.scrollToPage(initialPage)
            }
        }
        GeneralScrollableTabLayout(
            modifier = Modifier.fillMaxSize(),
            tabTitles = tabTitles.map { it.displayText },
            pagerState = pagerState,
            tabRowBrush = listOf(
                MaterialTheme.colors.surface, MaterialTheme.colors.surface
            ),
        ) { _, _ ->
            ScrollableTabPage(uiState, onEvent, tabTitles)
        }

    }
}
