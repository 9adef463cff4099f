/*
 * Shows a blue "View Schedule" chip that hands the course schedule string to the system as a view
 * intent. The string is parsed into a Uri and Android chooses an app to open it. If the launch
 * throws, the stack trace is printed and a toast tells the user that no app could open the link.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.util.toast

/**
 * activity may be null, and then taps do nothing because the launch is guarded by activity?.let.
 */
internal class ScheduleLinkItem(
    private val activity: Activity?,
    private val uiState: CourseLectureUiState,
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        // selected is fixed at false, so the chip always shows the unselected blue background.
        FilterChip(
            selected = false,
            onClick = {
                activity?.let {
                    try {
                        // startActivity throws ActivityNotFoundException when no installed app can
                        // handle the intent. The broad catch also covers any other exception
                        // raised while parsing or launching.
                        it.startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(uiState.schedule))
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity?.toast("Could not find an app to open this type of file/link.")
                    }
                }
            },
            colors = ChipDefaults.filterChipColors(
                backgroundColor = colorBlue,
                contentColor = Color.White,
                selectedBackgroundColor = colorThemeRed,
                selectedContentColor = Color.White,

                ),
            content = {
                Text(
                    text = "View Schedule",
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium),
                    color = Color.White
                )
            }
        )
    }

}
