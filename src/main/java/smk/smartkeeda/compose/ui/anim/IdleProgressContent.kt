/*
 * Picks what to draw for a Progress state during an animated content switch. IDLE shows the stored
 * label, uppercased and centred across the full width. Any other state shows typing dots in the
 * on-button colour. An instance holds only its label and is called like a function with the scope
 * and the target state.
 */
package smk.smartkeeda.compose.ui.anim

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.ui.theme.getColorOnButton

internal class IdleProgressContent(
    private val text : String
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Progress) {
        // Only IDLE shows text; every other Progress value falls to the dots branch.
        when(targetState) {
            Progress.IDLE -> {
                // Kotlin's uppercase() ignores the device locale, so the label casing is the same
                // on every device.
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                AnimatedDots(
                    Modifier,
                    DotsAnimation.TYPING,
                    color = getColorOnButton(colors = MaterialTheme.colors)
                )
            }
        }
    }
}
