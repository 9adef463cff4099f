package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The defaults start the picker at 0 h 2 min 0 s.
 */
private const val DURATION_HOURS_DEFAULT = 0
private const val DURATION_MINUTES_DEFAULT = 2
private const val DURATION_SECONDS_DEFAULT = 0

// Draws the hours, minutes and seconds wheels inside a bordered box and reports the chosen time through onTimeChange.
@Composable
fun FullTimePicker(
    modifier: Modifier = Modifier,
    initialHours: Int = DURATION_HOURS_DEFAULT,
    initialMinutes: Int = DURATION_MINUTES_DEFAULT,
    initialSeconds: Int = DURATION_SECONDS_DEFAULT,
    onTimeChange: (Int, Int, Int) -> Unit
) {
    // remember keeps only the first initial values. Later changes to initialHours, initialMinutes
    // or initialSeconds from the caller do not reset the wheels.
    var selectedHours by remember { mutableIntStateOf(initialHours) }
    var selectedMinutes by remember { mutableIntStateOf(initialMinutes) }
    var selectedSeconds by remember { mutableIntStateOf(initialSeconds) }

    // Keyed on all three values, so this runs once after the first composition and again whenever
    // any value changes. The caller therefore receives the starting time, e.g. (0, 2, 0) with the
    // defaults, without the user touching a wheel. Because it runs after composition, the callback
    // is not invoked during the picker's own recomposition.
    LaunchedEffect(selectedHours, selectedMinutes, selectedSeconds) {
        onTimeChange(selectedHours, selectedMinutes, selectedSeconds)
    }

    Column(modifier = modifier) {
        // The Row is drawn first and the gradient Spacer after it, so the gradient lies on top of
        // the wheels. matchParentSize fits the Spacer to the Box without adding to its measured
        // size.
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .border(2.dp, dividerColor, MaterialTheme.shapes.medium),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Each of the three groups has weight 1f, so each takes an equal third of the row
                // width.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = quarterGeneralPadding,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Hours run 0..23 while minutes and seconds run 0..59. The initial values are
                    // passed on as given and not clamped to these ranges here.
                    NumberPickerVertical(
                        modifier = Modifier,
                        range = 0..23,
                        value = selectedHours,
                        onChange = { selectedHours = it }
                    )
                    Text(
                        text = "hours",
                        modifier = Modifier,
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = quarterGeneralPadding,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NumberPickerVertical(
                        modifier = Modifier,
                        range = 0..59,
                        value = selectedMinutes,
                        onChange = { selectedMinutes = it }
                    )
                    Text(
                        text = "mins",
                        modifier = Modifier,
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = quarterGeneralPadding,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NumberPickerVertical(
                        modifier = Modifier,
                        range = 0..59,
                        value = selectedSeconds,
                        onChange = { selectedSeconds = it }
                    )
                    Text(
                        text = "sec",
                        modifier = Modifier,
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            // Fades the wheels out toward the top and bottom edges
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Black,
                                timerDarkBackground.copy(alpha = 0.8f),
                                Color.Transparent,
                                timerDarkBackground.copy(alpha = 0.8f),
                                Color.Black
                            )
                        )
                    )
            )
        }
    }
}
