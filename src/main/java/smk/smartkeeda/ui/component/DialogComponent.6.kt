package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Dialog with a pause animation, a heading, a hint and a resume button.
@Composable
fun PauseDialog(
    visible: Boolean,
    onClick: () -> Unit
) {
    // Recreated whenever the caller's visibility flag changes.
    val pauseDialogVisibleState = remember(visible) { mutableStateOf(visible) }

    // Back press and outside taps are turned off, so the pause is left only through the Resume
    // button's onClick.
    GeneralDialog(
        visibleState = pauseDialogVisibleState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    ) {
        // Starts the animation only once the dialog content is composed.
        val visibleState by produceState(initialValue = false) {
            // Set from a coroutine after the first composition, so the animation sees false on the
            // first frame and true on the next. It restarts at false whenever the dialog content
            // re-enters composition.
            value = true
        }

        Column(
            modifier = Modifier
                .width(300.dp)
                .padding(generalPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Playback follows the local produced state, not the caller's visible flag.
            LottieLoader(
                modifier = Modifier.size(150.dp),
                isPlaying = visibleState,
                lottieResId = R.raw.lottie_pause
            )

            Text(text ="Drill Paused!",
                color = Color.White,
                style = MaterialTheme.typography.h2,
            )

            Text(text ="Come Back When You're Ready!",
                color = secondaryTextColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
            )

            // Top padding adds to the Column's halfGeneralPadding spacing, so the button sits
            // twice that distance below the hint.
            DrillFilledButton(
                modifier = Modifier.padding(top = halfGeneralPadding),
                text = "Resume",
                height = 36.dp,
                shape = MaterialTheme.shapes.medium,
                contentPadding = PaddingValues(horizontal = generalPadding),
                onClick = { onClick() }
            )
        }
    }
}
