package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.presentation.component.getElevationState
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.EmptyContent
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

// This part of the VocabRevisionScreen file holds the single-tab layout, which stacks the top bar
// over the revision list, and the revision layout that shows the list or an empty message.
@Composable
private fun SingleTabLayout(
    state: HomeUiState,
    onEvent: (HomeEvent) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // zIndex 2f keeps the bar drawn above the list when both share the Box, so scrolled
        // content passes under it.
        GeneralTopBar(
            modifier = Modifier.zIndex(2f),
            title = stringResource(R.string.vocab_revision),
            contentPadding = PaddingValues(horizontal = halfGeneralPadding, vertical = 0.dp),
            isElevated = true
        )

        // The Box overlays its children, so this top padding (bar height plus a quarter padding)
        // starts the list below the bar instead of underneath it.
        RevisionLayout(
            modifier = Modifier.padding(top = topBarHeight + quarterGeneralPadding),
            status = state.status,
            items = state.vocabRevision,
            onEvent = onEvent,
        )
    }
}


@Composable
fun RevisionLayout(
    modifier: Modifier = Modifier,
    status: Status,
    items: List<VocabRevision>,
    onEvent: (HomeEvent) -> Unit
) {
    // Only the list state of the elevation pair is needed here
    val (listState) = getElevationState()

    CrossFadeLayout(
        modifier = modifier,
        status = status,
        onReload = remember(onEvent) { { onEvent(HomeEvent.LoadRcData) } },
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .zIndex(2f)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list shows the empty message in place of the list, so an empty result
                // is never a blank screen.
                if (items.isEmpty()) {
                    EmptyContent(
                        modifier = Modifier.fillMaxSize(),
                        icon = R.drawable.notfound,
                        title = "No Vocab Revision Quiz Available!",
                        message = "Weekly vocab revision, based on your performance in drills, is generated every Sunday.",
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    // The scroll state from getElevationState is handed to the list here and is
                    // not used anywhere else in this layout.
                    GeneralLazyColumn(
                        modifier = Modifier,
                        state = listState,
                        contentPadding = PaddingValues(vertical = halfGeneralPadding),
                        spacing = halfGeneralPadding,
                        items = items,
                        content = { _, item ->
                            VocabRevisionItem(item = item, onEvent = onEvent)
                        }
                    )
                }
            }
        }
    }
}
