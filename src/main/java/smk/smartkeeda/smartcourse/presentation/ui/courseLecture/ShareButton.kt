/*
 * Draws a small red share icon with a "Share" label and reports each click to the caller's handler
 * as a share event, leaving the share action itself to whoever handles that event.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The RowScope receiver means this button can only be placed inside a Row's content.
 */
@Composable
internal fun RowScope.ShareButton(
    onEvent: (CourseLectureUiEvent) -> Unit
) {

    IconTextButton(
        leadingIcon = Icons.Default.Share,
        text = "Share",
        iconSize = 16.dp,
        iconColor = colorThemeRed,
        textStyle = MaterialTheme.typography.body1,
        spacing =  quarterGeneralPadding
    ) {
        // No state is kept here, so every tap sends the same event object.
        onEvent(CourseLectureUiEvent.OnShareClicked)
    }

}
