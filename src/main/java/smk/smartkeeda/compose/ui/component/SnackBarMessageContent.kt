/*
 * Shows a timed message banner at the bottom of a box. A shared MutableState pair holds a
 * visibility flag and the text. SnackBar fades the message in while the flag is true and turns the
 * flag off three seconds after it is set, and the private class draws the styled text inside the
 * animated area.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Pair
import smk.smartkeeda.compose.ui.theme.Shapes
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

private class SnackBarMessageContent(
    private val snackMessage: MutableState<Pair<Boolean, String>>,
    private val thisSnackBar: BoxScope,
    private val bottom: Float
) {

    @Composable
    operator fun invoke(AnimatedVisibility: AnimatedVisibilityScope) {
        Text(
            text = snackMessage.value.second,
            modifier = thisSnackBar.run {
                // Modifiers apply in order, so both paddings sit outside the background. The
                // coloured shape sits 100 dp plus bottom above the box edge and 24 dp in from each
                // side, with legacyGeneralPadding inside it around the text. For example, bottom =
                // 56f lifts it 156 dp.
                Modifier
                    .padding(bottom = (100f + bottom).dp)
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            }
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = Shapes.medium
                )
                .padding(legacyGeneralPadding),
            color = MaterialTheme.colors.onPrimary,
            maxLines = 5,
            style = MaterialTheme.typography.h6
        )
    }
}

/**
 * Shows the message of snackState while its flag is set, and clears the flag three seconds after
 * it was set.
 */
@Composable
fun BoxScope.SnackBar(snackState: MutableState<Pair<Boolean, String>>, bottom: Float = 0f) {
    // The effect is keyed on the whole pair, so it restarts when either the flag or the text
    // changes. A new message set while one is showing gets a fresh three-second timer.
    LaunchedEffect(snackState.value) {
        if (snackState.value.first) {
            delay(3000)
            // Only the flag is cleared and the text is kept, so the fade-out still shows the same
            // message.
            snackState.value = Pair(false, snackState.value.second)
        }
    }
    AnimatedVisibility(
        visible = snackState.value.first,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        SnackBarMessageContent(snackState, this@SnackBar, bottom)(this)
    }
}
