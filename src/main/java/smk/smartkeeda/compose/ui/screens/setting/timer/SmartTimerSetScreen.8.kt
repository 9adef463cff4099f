package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.ranges.IntRange
import kotlin.ranges.coerceIn
import kotlinx.coroutines.flow.distinctUntilChanged

// Vertical number picker: a snapping lazy list of wrapped values that starts near the
// middle of the list at the coerced value and reports scroll changes to onValueChange.
@Composable
fun NumberPickerVertical(
    modifier: Modifier = Modifier,
    range: IntRange,
    value: Int,
    visibleItemsCount: Int = 3,
    itemHeight: Dp = 36.dp,
    textStyle: TextStyle = TextStyle(color = Color.White, fontSize = 18.sp),
    onValueChange: (value: Int) -> Unit,
) {
    // Inclusive size, e.g. 0..59 gives 60. The range must be non-empty, because a zero count makes
    // the modulo below throw.
    val count = range.last - range.first + 1
    // The base is the largest multiple of count at or below Int.MAX_VALUE / 2, so scrolling far
    // both ways stays in bounds. For count 60 the base is 1073741820. Subtracting
    // visibleItemsCount / 2 puts the target in the centre row.
    val state = rememberLazyListState(
        Int.MAX_VALUE / 2 - ((Int.MAX_VALUE / 2) % count) + value.coerceIn(range) - (visibleItemsCount / 2),
    )
    val flingBehavior = rememberSnapFlingBehavior(state)
    LaunchedEffect(state) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged { old, new -> old.first().index == new.first().index }
            .collect(
                NumberPickerVerticalCollector(
                    visibleItemsCount,
                    onValueChange
                )
            )
    }
    // Fits exactly visibleItemsCount rows.
    Box(
        modifier = modifier.height(itemHeight * visibleItemsCount),
        contentAlignment = Alignment.Center,
    ) {
        LazyColumn(
            modifier = Modifier,
            state = state,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            items(Int.MAX_VALUE, key = { it to (it % count + range.first) }) {
                NumberPickerVerticalItem(count, range, itemHeight, textStyle)
            }
        }
    }
}
