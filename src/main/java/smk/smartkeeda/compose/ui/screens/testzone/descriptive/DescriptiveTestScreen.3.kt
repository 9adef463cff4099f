package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.component.EmptyContent
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.ui.component.TestZoneTabLayout
import smk.smartkeeda.ui.theme.getNewBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit
) {
    Column(

        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
                .height(topBarHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomIconButton(
                modifier = Modifier
                    .padding(start = legacyGeneralPadding),
                painter = painterResource(R.drawable.ic_arrow_left),
                iconSize = 30.dp,
                onClick = { onBack() }
            )

            // The 48.dp end inset offsets the back button on the left, keeping the centred title
            // near the bar's middle.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 8.dp, end = 48.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h4.copy(
                    fontSize = 16.sp
                )
            )

        }

        ElevationLayout(isTop = true)
    }

}

@Composable
private fun MidContent(
    uiState: DescTestUiState,
    onEvent: (DescTestUiEvent) -> Unit
) {
    // With no tabs there is nothing to page, so neither the pager nor the performance load is set
    // up.
    if (uiState.testList.isEmpty()) return

    // The page count is read through a lambda, so the pager follows the map's size when the list
    // changes.
    val pagerState = rememberPagerState(pageCount = { uiState.testList.size })

    // Load performance data whenever a tab whose key contains "Performance" becomes current.
    LaunchedEffect(pagerState.currentPage) {
        // A page index maps to a key by the map's iteration order, the same order given to the tab
        // layout below. An index past the end gives null, and no load is sent.
        val currentKey = uiState.testList.keys
            .toList()
            .getOrNull(pagerState.currentPage)

        // This is the same substring test used to pick the tab content, so a tab that shows
        // performance data is also the one that loads it. Because the effect is keyed on the page,
        // coming back to that tab sends the load again.
        if (currentKey?.contains("Performance") == true) {
            onEvent(DescTestUiEvent.LoadPerformanceData)
        }
    }

    TestZoneTabLayout(
        modifier = Modifier.padding(
            top = halfGeneralPadding,
            bottom = quarterGeneralPadding
        ),
        keys = uiState.testList.keys.toList(),
        initialPage = 0,
        state = pagerState,
        backgroundColor = getNewBackgroundColor(MaterialTheme.colors)
    ) { index ->
        val key = uiState.testList.keys.toList().getOrNull(index)

        if (key?.contains("Performance") == true) {
            PerformanceTabContent(
                status = uiState.performanceStatus,
                data = uiState.performanceData,
                sections = uiState.pfSelectedSections,
                evalParams = uiState.pfSelectedEvalParams,
                onEvent = onEvent
            )
        } else {
            // Values are indexed in the same order as the keys. A missing entry becomes an empty
            // list and shows the empty state.
            val testList = uiState.testList.values.toList()
                .getOrNull(index).orEmpty()
            when {
                testList.isEmpty() -> {
                    EmptyContent(
                        imageId = com.quararo.smartread.R.drawable.notfound,
                        stringId = R.string.no_test_available_currently
                    )
                }

                else -> {
                    TabContent(
                        list = testList,
                        isLive = uiState.isLiveTest,
                        onEvent = onEvent
                    )
                }
            }
        }
    }
}
