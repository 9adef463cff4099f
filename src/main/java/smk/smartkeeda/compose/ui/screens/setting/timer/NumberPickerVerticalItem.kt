/*
 * Draws one row of a vertical number picker, turning a lazy list index into a digit that repeats
 * through the range, in a box of fixed height.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.ranges.IntRange

internal class NumberPickerVerticalItem(
    private val actualCount: Int,
    private val range: IntRange,
    private val itemHeight: Dp,
    private val textStyle: TextStyle
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Wraps the index so the list can cycle through the range: with range 0..59 and
        // actualCount 60, index 125 gives 125 % 60 + 0 = 5.
        val digit = index % actualCount + range.first
        Box(
            modifier = Modifier.height(itemHeight),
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
