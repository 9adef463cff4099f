/*
 * Picks what to draw for a ProgressStatus value during an animated content switch. IDLE shows the
 * stored label, uppercased and centred across the full width. Any other status shows typing dots
 * in the on-button colour. The logic matches the Progress-based IDLE variant; only the state type
 * differs.
 */
package smk.smartkeeda.compose.ui.anim

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.compose.util.ProgressStatus
import smk.smartkeeda.ui.theme.getColorOnButton

internal class ProgressStatusContent(
    private val text : String
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: ProgressStatus) {
        // Only IDLE shows text; every other ProgressStatus value shows the dots.
        when(targetState) {
            ProgressStatus.IDLE -> {
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                // The dot colour comes from the current MaterialTheme, so it follows the active
                // button theme.
                AnimatedDots(
                    Modifier,
                    DotsAnimation.TYPING,
                    color = getColorOnButton(colors = MaterialTheme.colors)
                )
            }
        }
    }
}
