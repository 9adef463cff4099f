package com.quararo.smartread.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiEvent
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel
import smk.smartkeeda.ui.component.GeneralTabLayout
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding

@Composable
fun DrillAnalysisScreenRoot(
    appState: SmartReadAppState,
    viewModel: DrillAnalysisViewModel,
    args: String
) {
    val uiState by viewModel.uiState.collectAsState()
    // System back goes through appState.navigateUp, so it follows the same navigation path as
    // other screens.
    BackHandler {
        appState.navigateUp()
    }
    // The Spacer is drawn first, so the gradient sits behind the result screen rather than over
    // it.
    Box {
        // Lite mode shows a faint red gradient over the top half of the screen
        if (uiState.analysis.isLiteMode) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .background(
                        Brush.verticalGradient(
                            listOf(colorThemeRed.copy(alpha = 0.08f), Color.Transparent)
                        )
                    )
            )
        }
        DrillResultScreen(uiState = uiState, args = args, onEvent = viewModel::onEvent)
    }
}

@Composable
internal fun DrillResultScreen(
    uiState: DrillAnalysisUiState,
    args: String,
    onEvent: (DrillAnalysisUiEvent) -> Unit
) {
    val tabs = listOf("Analysis", "Leaderboard")
    // The page count must match the size of tabs and the branches in tabOfPage; any extra page
    // would render empty.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Keyed on Unit, so both loads run once when this screen enters composition; a later change to
    // args does not reload. Rank loads up front so the Leaderboard tab has data before it is
    // opened.
    LaunchedEffect(key1 = Unit) {
        onEvent(DrillAnalysisUiEvent.LoadAnalysis(args))
        onEvent(DrillAnalysisUiEvent.LoadRank(args))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = generalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GeneralTabLayout(
            tabs = tabs,
            initialPage = 0,
            pagerState = pagerState,
            backgroundColor = listOf(
                MaterialTheme.colors.surface,
                MaterialTheme.colors.surface
            ),
            tabOfPage = { page ->
                when (page) {
                    0 -> DrillAnalysis(uiState = uiState, onEvent = onEvent)
                    1 -> DrillUserRank(uiState = uiState, onEvent = onEvent)
                    else -> {}
                }
            }
        )
    }
}
