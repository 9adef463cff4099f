/*
 * Renders a dismissible banner asking the user to download Zoom before live classes: a bordered,
 * blue-tinted row holding the message, a blue "Download Zoom" label and a close button. The
 * visibility flag is a MutableState passed in by the caller, and the close button writes false
 * into it, so hiding the banner depends on code that reads that same state.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Takes the visibility flag from outside rather than creating one, so the caller and this banner
 * share a single state object.
 */
internal class DownloadZoomLayoutContent(
    private val visibleState: MutableState<Boolean>
) {

    /**
     * As an invoke operator, an instance is called like a composable function, for example
     * banner().
     */
    @Composable
    operator fun invoke() {
        // Border and background share the medium shape, so the tint fills the outlined area.
        // Padding comes last, so it insets the children rather than the border. The two padding
        // calls add up to halfGeneralPadding at the top, bottom and start, but only
        // quarterGeneralPadding at the end, beside the close button.
        Row(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = getDividerColor(MaterialTheme.colors),
                    shape = MaterialTheme.shapes.medium
                )
                .background(
                    color = colorBlue.copy(alpha = 0.18f),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(vertical = halfGeneralPadding)
                .padding(
                    start = halfGeneralPadding,
                    end = quarterGeneralPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the message whatever width is left after the label and button are
            // measured, so long text wraps instead of pushing them out of the row.
            Text(
                text = "Kindly download Zoom App before joining the live classes.",
                modifier = Modifier.weight(1f),
                color = getPrimaryTextColor(MaterialTheme.colors),
                style = MaterialTheme.typography.body1
            )

            // Clipped to the same medium shape as its background, which gives a rounded blue pill
            // behind the white label.
            Row(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .background(
                        color = colorBlue,
                        shape = MaterialTheme.shapes.medium
                    )
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = quarterGeneralPadding
                    ),
                content = {
                    Text(
                        text = "Download Zoom",
                        modifier = Modifier,
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }
            )

            // The banner keeps no flag of its own, so dismissing it is just this write of false to
            // the shared state.
            IconButton(
                onClick = { visibleState.value = false },
                content = {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        tint = Color.Black
                    )
                }
            )
        }
    }
}
