/*
 * Shows the landscape bottom action area, choosing its content from the timer's run status. When
 * the run is FINISHED, it shows a full-width yellow button that opens feedback by setting the
 * shared timerDialog flag. For any other status, it hands the screen state and event callback to
 * the compact question navigation.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.colorYellow
import smk.smartkeeda.ui.theme.primaryTextColor

internal class BottomActionLandscapeStatusContent(
    private val timerDialog: MutableState<Boolean>,
    private val uiState: TimerScreenUiState,
    private val uiEvent: (TimerScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke(status: TimerRunStatus) {
        when (status) {
            TimerRunStatus.FINISHED -> {
                // The click only sets the flag to true. Nothing here sets it back to false, so
                // hiding the dialog is left to whatever reads timerDialog.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { timerDialog.value = true },
                    colors = ButtonDefaults.buttonColors(
                        colorYellow,
                        primaryTextColor
                    ),
                    shape = MaterialTheme.shapes.medium
                ) {
                    // A single line with an ellipsis means a long label is cut off rather than
                    // wrapping and growing the button.
                    Text(
                        stringResource(R.string.submit_feedback),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 16.sp
                    )
                }
            }

            else -> QuestionNavigationCompact(uiState, uiEvent)
        }
    }
}
