/*
 * Draws a pager tab's title as centered h4 text, taken from the LectureTab's displayName.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.smartcourse.util.LectureTab

internal class TabLabel(private val item: LectureTab) {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = item.displayName,
            style = MaterialTheme.typography.h4,
            textAlign = TextAlign.Center
        )
    }
}
