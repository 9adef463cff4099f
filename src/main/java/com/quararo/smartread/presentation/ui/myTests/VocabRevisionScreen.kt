package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.presentation.ui.home.onMasteryTestClick
import com.quararo.smartread.utils.RevisionCategories
import kotlinx.coroutines.delay
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.theme.bottomNavBarHeight

@Composable
fun VocabRevisionListRoot(appState: SmartReadAppState) {
    val uiState by appState.homeUiState.collectAsStateWithLifecycle()
    // Starts as null, so the first composition passes no initial category. The requested tab only
    // reaches the screen on the recomposition after the effect below copies it in.
    val initialTab = remember { mutableStateOf<RevisionCategories?>(null) }

    // Take the requested tab once, then clear it so later visits start from the default tab
    LaunchedEffect(Unit) {
        initialTab.value = appState.vocabRevisionTab
        // The shared tab is cleared 300 ms after it is copied, so anything reading
        // appState.vocabRevisionTab within that window still sees the requested tab.
        delay(300L)
        appState.vocabRevisionTab = null
    }

    VocabRevisionScreen(
        uiState = uiState,
        initialCategory = initialTab.value,
        onEvent = {
            when (it) {
                is HomeEvent.OnRevisionClick -> onVRevisionCardClick(appState, it.item, it.event)
                is HomeEvent.OnMasteryTestClick -> onMasteryTestClick(appState, it.data, it.event)
                else -> appState.mainChannel.homeEvent(it)
            }
        }
    )
}

fun onVRevisionCardClick(appState: SmartReadAppState, item: VocabRevision, event: MyTestCardEvent) {
    when (event) {
        MyTestCardEvent.Start -> appState.navigate(Screen.SRVocabRevStart.getRoute(item))
        // A Solution tap on a vocab revision card does nothing.
        MyTestCardEvent.Solution -> {}
        MyTestCardEvent.Performance -> appState.navigate(
            Screen.SRVocabRevAnalysis.getRoute(RevisionAnalysisArgs(item.id, item.type))
        )
        MyTestCardEvent.BuyNow -> appState.mainChannel.navigateToBuyPlan()
        MyTestCardEvent.Video -> TODO()
    }
}

@Composable
fun VocabRevisionScreen(
    uiState: HomeUiState,
    initialCategory: RevisionCategories? = null,
    onEvent: (HomeEvent) -> Unit
) {
    val singleTab =
        uiState.masteryList.isEmpty() && uiState.comboRevision.isEmpty()
    // Only read after singleTab is false, so this branch means exactly one of masteryList and
    // comboRevision is empty. Both non-empty falls through to the scrollable layout.
    val secondTab =
        uiState.masteryList.isEmpty() || uiState.comboRevision.isEmpty()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(bottom = bottomNavBarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (singleTab)
            SingleTabLayout(uiState, onEvent)
        else if (secondTab)
            DoubleTabLayout(
                uiState = uiState,
                initialCategory = initialCategory,
                onEvent = onEvent
            )
        else {
            GeneralTopBar(
                text = "Revision"
            )
            ScrollableTabLayout(
                uiState = uiState,
                initialCategory = initialCategory,
                onEvent = onEvent
            )
        }
    }

}
