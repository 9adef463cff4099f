/*
 * Picks what to draw for a Progress state during an animated content switch, as the reverse of the
 * IDLE-based variant. LOADING alone shows typing dots in the on-button colour. Every other state
 * shows the stored label, uppercased and centred across the full width. An instance holds only its
 * label and is called like a function.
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

internal class LoadingProgressContent(
    private val text : String
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Progress) {
        // IDLE and any other value that is not LOADING keep the label visible.
        when(targetState){
            Progress.LOADING -> {
                AnimatedDots(
                    Modifier,
                    DotsAnimation.TYPING,
                    color = getColorOnButton(colors = MaterialTheme.colors)
                )
            }

            else -> {
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
