package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

// Opens the bottom sheet from a coroutine in the given scope
private fun expandSheet(scope: CoroutineScope, sheetsState: BottomSheetScaffoldState) {
    // expand() is a suspending call that runs the sheet animation, so it cannot be called directly
    // from a click handler.
    scope.launch { sheetsState.bottomSheetState.expand() }
}

@Composable
private fun chatBox(state: CourseLectureUiState, onEvent: (CourseLectureUiEvent) -> Unit) {
    ScLiveChatLayout(
        hmsMessages = state.hmsMessages,
        isRaisedHand = state.isRaisedHand,
        isHmsMessagePaused = state.isHmsChatPaused,
        isHmsMessageDisabled = state.isHmsUserBlocked,
        onRaiseHandChanged = {
            onEvent.invoke(CourseLectureUiEvent.UpdateHandRaised(isRaised = !state.isRaisedHand))
        }, sendHmsMessage = {
            onEvent.invoke(CourseLectureUiEvent.SendHMSMessage(it))
        }
    )
}

@Composable
private fun NextClassButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Fills the width only to center the inner button horizontally.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Clip comes before clickable so the ripple stays inside the rounded shape, and padding
        // comes after it so the whole padded area takes taps.
        Box(
            modifier = Modifier
                .border(1.dp, colorBlue, MaterialTheme.shapes.roundedCorner)
                .clip(MaterialTheme.shapes.roundedCorner)
                .clickable {
                    onClick()
                }
                .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = "Next Class",
                color = colorBlue,
                style = MaterialTheme.typography.body1
            )
        }
    }

}
