package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.quararo.smartread.presentation.component.getElevationState
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.utils.RevisionCategories
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.GeneralTabLayout
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
private fun MasteryLayout(
    modifier: Modifier = Modifier,
    uiState: HomeUiState,
    onEvent: (HomeEvent) -> Unit
) {
    val (listState) = getElevationState()
    // onLoad is remembered per onEvent, so recompositions keep the same lambda instance.
    CrossFadeLayout(
        modifier = modifier,
        resource = uiState.status,
        onLoad = remember(onEvent) {
            { onEvent(HomeEvent.LoadRcData) }
        }

    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            GeneralLazyColumn(
                modifier = Modifier
                    .zIndex(2f)
                    .fillMaxSize(),
                listState = listState,
                items = uiState.masteryList,
                verticalArrangement = halfGeneralPadding,
                contentPadding = PaddingValues(vertical = halfGeneralPadding),
            ) { _, item ->
                when (item) {
                    is RecyclerRevision -> VocabRevisionItem(
                        revision = item,
                        currentCategory = RevisionCategories.MasteryTest,
                        onClick = {
                            if (
                                item.isCompleted.count > item.meaning.size ||
                                item.isCompleted.count > item.synonym.size
                            ) {
                                // A completed count above either list size toggles the item back
                                // to not completed. Example: 3 meanings, 5 synonyms and a count of
                                // 4 gives 4 > 3, so MARK_AS_NOT_COMPLETED is sent.
                                onEvent(
                                    HomeEvent.RevisionEventUpdate(
                                        revisionId = item.id,
                                        revisionCategories = RevisionCategories.MasteryTest,
                                        revisionEvent = RevisionEvent.MARK_AS_NOT_COMPLETED
                                    )
                                )
                            } else {
                                // Anything else, including a count equal to both sizes, sends
                                // MARK_AS_COMPLETED.
                                onEvent(
                                    HomeEvent.RevisionEventUpdate(
                                        revisionId = item.id,
                                        revisionCategories = RevisionCategories.MasteryTest,
                                        revisionEvent = RevisionEvent.MARK_AS_COMPLETED
                                    )
                                )
                            }
                        }
                    )

                    else -> {}
                }
            }
        }
    }
}

@Composable
private fun DoubleTabLayout(
    uiState: HomeUiState,
    initialCategory: RevisionCategories?,
    onEvent: (HomeEvent) -> Unit
) {
    // Vocab tab is always shown; combo and mastery tabs only when they have entries
    val tabTitles = produceState(initialValue = listOf<RevisionCategories>()) {
        val list = mutableListOf<RevisionCategories>()
        list.add(RevisionCategories.VocabRevision)
        if (uiState.comboRevision.isNotEmpty()) list.add(RevisionCategories.ComboRevision)
        if (uiState.masteryList.isNotEmpty()) list.add(RevisionCategories.MasteryTest)
        // toList stores a separate read-only copy, so later changes to the builder list do not
        // reach the state.
        value = list.toList()
    }
    // The list starts empty and is filled one frame later. Hiding until then keeps the pager from
    // being created with zero pages.
    AnimatedVisibility(
        visible = tabTitles.value.isNotEmpty(),
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn()
    ) {
        val initialIndex = initialCategory?.let { tabTitles.value.indexOf(it) } ?: -1
        val pageState = rememberPagerState(
            initialPage = if (initialIndex < 0 || initialIndex + 1 > tabTitles.value.size) {
                0
            } else initialIndex
        ) { tabTitles.value.size }
        GeneralTabLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = halfGeneralPadding),
            tabsTitles = tabTitles.value.map { it.displayText },
            pageState = pageState,
            tabColor = listOf(
                MaterialTheme.colors.surface,
                MaterialTheme.colors.surface
            ),
            pageContent = { page ->
                when (tabTitles.value[page]) {
                    RevisionCategories.MasteryTest -> MasteryLayout(
                        uiState = uiState,
                        onEvent = onEvent
                    )

                    else -> {}
                }
            }
        )
    }
}
