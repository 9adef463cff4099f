/*
 * Draws one cell of the horizontal number picker: the digit stored at the given index, centred in
 * a box whose width comes from shared mutable state.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.ranges.IntRange

internal class NumberPickerHorizontalItem(
    private val items: List<Int>,
    private val itemWidth: MutableState<Dp>,
    private val range: IntRange,
    private val textStyle: TextStyle
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val digit = items[index]
        // Reading itemWidth.value inside the composable makes the cell recompose whenever that
        // shared width changes.
        Box(
            modifier = Modifier.width(itemWidth.value),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = if (range.last > 99)
                    "%03d".format(digit)
                else
                    "%02d".format(digit),
                textAlign = TextAlign.Center,
                color = textStyle.color,
                style = textStyle
            )
        }
    }
}
