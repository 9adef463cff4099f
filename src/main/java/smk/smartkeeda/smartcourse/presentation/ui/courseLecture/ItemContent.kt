/*
 * Draws one entry of a string list as text in a rounded, bordered box, for use as a lazy list item
 * whose index selects the string.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getNewPrimaryTextColor
import smk.smartkeeda.ui.theme.getRoundedCorner
import smk.smartkeeda.ui.theme.quarterGeneralPadding

internal class ItemContent(
    private val items: List<String>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only the LazyItemScope receiver is entered here, and none of its item modifiers are
        // applied.
        with(scope) {
            // index must lie within items, or this lookup throws IndexOutOfBoundsException.
            val item = items[index]
            // The border is applied before padding, so the 10dp horizontal and
            // quarterGeneralPadding vertical inset falls inside the rounded outline.
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = getDividerColor(MaterialTheme.colors),
                        shape = getRoundedCorner(MaterialTheme.shapes)
                    )
                    .padding(horizontal = 10.dp, vertical = quarterGeneralPadding)
            ) {
                Text(
                    text = item,
                    color = getNewPrimaryTextColor(MaterialTheme.colors),
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}
