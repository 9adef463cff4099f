package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.CollapsingState
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralStatusDialog

@Composable
fun DescriptiveTestScreen(
    uiState: DescTestUiState,
    onEvent: (DescTestUiEvent) -> Unit
) {
    val swipingState = rememberSwipeableState(initialValue = CollapsingState.EXPANDED)
    // Collapse distance is 60dp in pixels; the swipe offset moves between -toPx (collapsed) and 0
    // (expanded).
    val toPx = with(LocalDensity.current) {
        60.dp.toPx()
    }
    // Feeds the vertical scroll delta into the swipe state so the layout collapses and expands with scrolling.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Runs before the list scrolls and returns only what the drag consumed, so an
                // upward scroll collapses the header first and the list gets the rest.
                return toOffset(swipingState.performDrag(available.y))
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Leftover delta after the list scrolls, such as pulling down at the list top,
                // re-expands the header.
                return toOffset(swipingState.performDrag(available.y))
            }

            private fun toOffset(value: Float): Offset = Offset(0f, value)
        }
    }

    GeneralStatusDialog(status = uiState.dialogStatus)

    // Keyed on Unit so loading starts once on entering composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        onEvent(DescTestUiEvent.LoadData)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .swipeable(
                state = swipingState,
                anchors = mapOf(
                    -toPx to CollapsingState.COLLAPSED,
                    0f to CollapsingState.EXPANDED
                ),
                orientation = Orientation.Vertical
            )
            .graphicsLayer { translationY = swipingState.offset.value },
        contentAlignment = Alignment.TopStart
    ) {

        // zIndex 4 keeps the bar above the content layers, which use zIndex 3.
        TopBar(
            Modifier.zIndex(4f),
            uiState.examName,
            { onEvent(DescTestUiEvent.NavigateUp) }
        )

        // Offsets the Box translation: expanded puts content 60dp below the top, and collapsed
        // (-60dp + 60dp) puts it at 0.
        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { translationY = toPx },
            status = uiState.status,
            onRetry = { onEvent(DescTestUiEvent.LoadData) },
            onLoadingContent = { LoadingContent() },
            onLoadedContent = { MidContent(uiState = uiState, onEvent = onEvent) }
        )
    }

}

@Composable
private fun LoadingContent() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(3f),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        contentPadding = PaddingValues(top = 70.dp, bottom = 100.dp),
        content = {
            items(8) {
                PlaceholderCard()
            }
        }
    )
}
