package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme

@Preview
@Composable
fun TimerPagerSelectionPreview() {
    // Empty callbacks keep the preview free of side effects.
    SmartKeedaTheme { TimerPagerSelection({}, { _, _ -> }) }
}

// Splits the measured width into equal steps and stores one step in dp.
private fun updateStepWidth(delta: Int, step: MutableState<Dp>, density: Density, size: IntSize) {
    with(density) {
        // Rounds to whole pixels before converting: width 1080 px with delta 4 gives 270 px, which
        // is 90 dp at density 3. Delta 0 yields Int.MAX_VALUE, or throws if width is also 0.
        step.value = (size.width.toFloat() / delta).roundToInt().toDp()
    }
}

/**
 * Returns the inner state itself, so writes through it reach its other holders.
 */
private fun unwrapIntState(int: State<MutableIntState>): MutableIntState {
    return int.value
}

private fun unwrapLongStateFirst(long: State<MutableLongState>): MutableLongState {
    return long.value
}

private fun unwrapLongStateSecond(long: State<MutableLongState>): MutableLongState {
    return long.value
}

private fun setFirstPickerValue(picker: MutableIntState, value: Int) {
    picker.intValue = value
}

private fun setSecondPickerValue(picker: MutableIntState, value: Int) {
    picker.intValue = value
}

private fun setThirdPickerValue(picker: MutableIntState, value: Int) {
    picker.intValue = value
}
