package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Horizontal number picker: a snapping lazy row of digits centred in a box,
// reporting the visible value and sizing its padding from the row width.
@Composable
fun NumberPickerHorizontal(
    modifier: Modifier = Modifier,
    range: IntRange,
    value: Int,
    visibleCount: Int = 5,
    style: TextStyle = TextStyle(color = Color.White, fontSize = 22.sp),
    onValueChange: (Int) -> Unit,
) {
    // Remembered without a key, so a different range passed after the first composition is
    // ignored.
    val items = remember { range.toList() }
    if (items.isEmpty()) return

    // indexOf gives -1 when value is outside the range, so the row then starts at the first item.
    // Later changes to value do not scroll the row.
    val startIndex = remember { items.indexOf(value) }
    val listState =
        rememberLazyListState(
            initialFirstVisibleItemIndex = startIndex.coerceAtLeast(0),
        )

    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    // Starts at 80.dp and is updated from the row's measured size. It is read in contentPadding,
    // so each update recomposes the padding.
    val boxWidth = remember { mutableStateOf(80.dp) }
    val density = LocalDensity.current

    // Track scroll position for value updates
    LaunchedEffect(listState) {
        // Keyed on listState, so the collector keeps the onValueChange from the first launch.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect(NumberPickerFlowCollector(onValueChange = onValueChange, items = items))
    }

    Box(
        modifier = modifier.animateContentSize().fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Side padding is half the visible count (integer division) times boxWidth, so the first
        // and last items can reach the centre. For example, 5 visible items give 2 × 80.dp =
        // 160.dp per side.
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = quarterGeneralPadding)
                    .onSizeChanged { size ->
                        numberPickerHorizontalLambda82(visibleCount, boxWidth, density, size)
                    },
            state = listState,
            contentPadding = PaddingValues(horizontal = boxWidth.value * (visibleCount / 2)),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = flingBehavior,
        ) {
            items(items.size) { index ->
                NumberPickerItem(
                    index = index,
                    value = items,
                    boxWidth = boxWidth,
                    range = range,
                    style = style,
                )
            }
        }
    }
}
