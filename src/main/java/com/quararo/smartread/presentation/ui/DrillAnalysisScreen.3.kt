package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.quararo.smartread.domain.entities.UserRank
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiEvent
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
private fun DrillUserRank(
    modifier: Modifier = Modifier,
    state: DrillAnalysisUiState,
    onEvent: (DrillAnalysisUiEvent) -> Unit,
) {
    // Remembered per onEvent so the retry lambda keeps the same identity across recompositions; a
    // retry reloads the rank with a null argument.
    val onRetry = remember(onEvent) {
        { onEvent(DrillAnalysisUiEvent.LoadRank(null)) }
    }
    CrossFadeLayout(Modifier.fillMaxSize(), state.rankStatus, onRetry = onRetry) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = halfGeneralPadding),
        ) {
            SDElevationLayout(Modifier.zIndex(2f), applySurfaceElevation = false)
            // Rebuilt only when state changes, so the list content lambda is not recreated on
            // every recomposition.
            val lazyContent = remember(state) {
                { scope: LazyListScope ->
                    scope.item {
                        DrillUserRankHeader(state)
                    }
                    scope.items(state.ranks) { rank ->
                        UserRankCard(data = rank)
                    }
                    scope.item {
                        DrillUserRankFooter()
                    }
                }
            }
            // Only the list takes the caller's modifier. zIndex 1 keeps it under the top shadow
            // layer (2) and the pinned bottom card (3).
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .zIndex(1f),
                contentPadding = PaddingValues(bottom = halfGeneralPadding + 100.dp),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                content = lazyContent,
            )
            Box(
                modifier = Modifier
                    .zIndex(3f)
                    .align(Alignment.BottomCenter),
            ) {
                SDElevationLayout(
                    Modifier
                        .zIndex(2f),
                    applySurfaceElevation = true,
                )
                // The 16.dp top padding sits outside the surface background. Background before
                // navigationBarsPadding also fills the navigation bar inset.
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .align(Alignment.BottomCenter)
                        .padding(top = 16.dp)
                        .background(MaterialTheme.colors.surface)
                        .navigationBarsPadding()
                        .background(MaterialTheme.colors.surface),
                ) {
                    // The user's own row is built from the analysis, not taken from state.ranks.
                    UserRankCard(
                        Modifier
                            .zIndex(2f),
                        data = UserRank(
                            marks = state.analysis.marks(),
                            timeSpent = state.analysis.totalSpentTimeOnQues(),
                            passageTime = state.analysis.passageReadTime,
                            name = state.userName,
                            image = state.profileImage,
                            rank = state.analysis.rank,
                        ),
                    )
                }
            }
        }
    }
}
