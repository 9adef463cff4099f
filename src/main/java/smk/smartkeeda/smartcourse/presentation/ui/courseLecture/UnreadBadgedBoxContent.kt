/*
 * Shows a chat icon with a badge holding the unread message count. The count is read from a
 * mutable int state passed in by the caller, so changing it there recomposes the badge.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

@OptIn(ExperimentalMaterialApi::class)
internal class UnreadBadgedBoxContent(
    private val unreadMessage: MutableIntState
){
    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = {
                if (unreadMessage.intValue > 0) {
                    Badge {
                        Text(
                            text = unreadMessage.intValue.toString(),
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }){
            Icon(
                imageVector = Icons.Outlined.Chat,
                contentDescription = "Chat IconButton",
            )
        }
    }
}
