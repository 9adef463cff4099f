package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
private fun TopAppBar(modifier: Modifier = Modifier, function: (DrillEvent) -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = halfGeneralPadding)
            .height(topBarHeight),
        contentAlignment = Alignment.TopStart
    ) {
        BackIcon(modifier.align(Alignment.CenterStart)) {
            function.invoke(DrillEvent.OnBack)
        }
        Text(
            text = "Solution Window",
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.onBackground
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MidContent(
    modifier: Modifier,
    state: DrillUiState,
    pagerState: PagerState,
    expandState: MutableState<Boolean>,
) {
    val scrollState = rememberScrollState()
    // Stays null until the effect below runs, so SummaryLayout is first composed with no passage.
    val selectedPassage = remember { mutableStateOf<PassageModel?>(null) }
    // Show the passage that belongs to the question on the current page
    LaunchedEffect(pagerState.currentPage) {
        selectedPassage.value = state.getQuesPassage(state.entireQues[pagerState.currentPage])
    }
    // Supplies maxHeight, which the pager's minimum height is measured against.
    BoxWithConstraints(modifier=modifier) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(bottom = generalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sits above the pager in the same scrolling column, so it scrolls away with the page
            // content.
            SummaryLayout(
                model = selectedPassage.value,
                solutionTime = state.displayMasterySolutionTime(),
                expandState = expandState,
            )
            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxSize()
                    .heightIn(
                        min = maxHeight - generalPadding - generalPadding
                    )
            ) { i ->
                midContentPage(state)
            }
        }
    }
}
