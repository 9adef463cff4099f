package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Centered horizontal number picker (1 to 200) with a gradient overlay that fades out both edges.
@Composable
fun QuestionCountPicker(
    modifier: Modifier = Modifier, questionState: MutableIntState
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Picker reads questionState for its start value and writes each change back, keeping
            // the value within 1..200.
            NumberPickerHorizontal(
                range = 1..200,
                initialValue = questionState.intValue,
                onNumberChanged = { newValue ->
                    questionState.intValue = newValue
                }
            )
        }
        // Drawn after the Row, so it sits on top of the picker; matchParentSize takes the Box's
        // size without enlarging it. Seven evenly spaced stops leave only the center transparent,
        // darkening toward black at both edges.
        Spacer(modifier = Modifier.matchParentSize().background(brush = Brush.horizontalGradient(
            listOf(
                Color.Black,
                timerDarkBackground.copy(.8f),
                timerDarkBackground.copy(.6f),
                Color.Transparent,
                timerDarkBackground.copy(.6f),
                timerDarkBackground.copy(.8f),
                Color.Black,
            ))))
    }
}
