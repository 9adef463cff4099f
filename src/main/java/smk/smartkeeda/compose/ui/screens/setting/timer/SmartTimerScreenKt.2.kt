package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartReadTheme

private val ProgressColorFirst = Color(0xFF10B981)

private val ProgressColorSecond = Color(0xFFF59E0B)

private val ProgressColorThird = Color(0xFFEF4444)


// Below half of the progress, then up to three quarters, then the rest.
private fun getColor(progress: Float): Color = when {
    // Exactly 0.5f already gets the second colour, and negative progress stays on the first.
    progress < 0.5f -> ProgressColorFirst
    // Exactly 0.75f, and any value past 1f, falls through to the third colour.
    progress < 0.75f -> ProgressColorSecond
    else -> ProgressColorThird
}

@ThemePreviews
@Composable
private fun TimerLayoutContentPreview_Idle() {
    SmartReadTheme {
        // Default state, a false flag held in remember, and a no-op callback keep the preview
        // idle.
        TimerLayoutContent(
            Modifier,
            TimerScreenUiState(),
            remember { mutableStateOf(false) },
            {}
        )
    }
}

@ThemePreviews
@Composable
private fun PreviewCompletionDialog(modifier: Modifier = Modifier) {
    SmartReadTheme {
        Scaffold { p ->
            Box(
                modifier
                    .fillMaxSize()
                    .padding(p)
            )
        }
    }
}
